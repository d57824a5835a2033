/*
 * View contract for the launch screen; toMain moves past launch.
 */
package com.renmefen.tool.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LaunchView extends BaseView {

    void toMain();
}
