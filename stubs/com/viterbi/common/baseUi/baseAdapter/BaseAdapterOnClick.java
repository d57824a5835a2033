// Stand-in for the closed-source com.viterbi.common screen framework: click on a view of a list item.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object item);
}
