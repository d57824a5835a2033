/*
 * Presenter contract for the launch screen: starts fetching launch configuration.
 */
package com.renmefen.tool.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LaunchPresenter extends BasePresenter {
    void fetchLaunchConfig();
}
