// Stand-in for the closed-source com.viterbi.common screen framework: presenter marker.
package com.viterbi.common.base;

public interface BasePresenter {
}
