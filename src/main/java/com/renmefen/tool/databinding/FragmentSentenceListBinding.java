package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.fragment_sentence_list that the code uses.
 */
public final class FragmentSentenceListBinding {
    private final View rootView;
    public final RecyclerView rvSentence;
    public final TextView tvDataEmpty;

    private FragmentSentenceListBinding(View rootView) {
        this.rootView = rootView;
        rvSentence = rootView.findViewById(R.id.rv_sentence);
        tvDataEmpty = rootView.findViewById(R.id.tv_data_empty);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentSentenceListBinding bind(View rootView) {
        return new FragmentSentenceListBinding(rootView);
    }

    /**
     * No view of this layout takes clicks, so the listener is not set anywhere.
     */
    public void setOnClickListener(View.OnClickListener listener) {
    }
}
