// Stand-in for the closed-source com.viterbi.common screen framework: view side of a presenter.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
