// Stand-in for the closed-source com.viterbi.common screen framework: base activity with a title bar.
package com.viterbi.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gopxz.peedgj.R;

public abstract class WrapperBaseActivity<VDB, P extends BasePresenter> extends BaseActivity<VDB, P> {
    private ImageView ivTitleLeft;
    private TextView tvTitle;
    private ImageView ivTitleRight;

    /** Puts the title bar (R.layout.vtb_layout_title_bar) above the content. */
    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View bar = getLayoutInflater().inflate(R.layout.vtb_layout_title_bar, root, false);
        root.addView(bar);
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        ivTitleLeft = bar.findViewById(R.id.iv_title_left);
        tvTitle = bar.findViewById(R.id.tv_title);
        ivTitleRight = bar.findViewById(R.id.iv_title_right);
        ivTitleLeft.setOnClickListener(v -> finish());
    }

    public void initToolBar(String title) {
        tvTitle.setText(title);
    }

    public ImageView getImageViewLeft() {
        return ivTitleLeft;
    }

    public void showRightImage() {
        ivTitleRight.setVisibility(View.VISIBLE);
    }

    public ImageView getRightImageRight() {
        return ivTitleRight;
    }

    /** Clicks on R.id.iv_title_right go to onClickCallback. */
    public void setRightImageOnClickListener() {
        ivTitleRight.setOnClickListener(this::onClickCallback);
    }
}
