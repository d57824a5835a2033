// Stand-in for the closed-source ads and page-reporting module (com.viterbi.basecore): the pages
// the app reports to CoreManager.onPageResume.
package com.viterbi.basecore;

public enum PageKey {
    HOME,
    MOVIE,
    MINE
}
