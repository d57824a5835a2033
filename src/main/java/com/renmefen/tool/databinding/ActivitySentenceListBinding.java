package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_sentence_list that the code uses.
 */
public final class ActivitySentenceListBinding {
    private final View rootView;
    public final FrameLayout container;

    private ActivitySentenceListBinding(View rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.container);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySentenceListBinding bind(View rootView) {
        return new ActivitySentenceListBinding(rootView);
    }

    /**
     * No view of this layout takes clicks, so the listener is not set anywhere.
     */
    public void setOnClickListener(View.OnClickListener listener) {
    }
}
