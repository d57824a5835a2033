package com.renmefen.tool.ui.mime.launcher;

import com.viterbi.common.base.BaseCommonPresenter;

/**
 * There is no remote launch config, so fetching it goes straight on to the main screen.
 */
public class LauncherPresenterImpl extends BaseCommonPresenter<LaunchView> implements LaunchPresenter {

    public LauncherPresenterImpl(LaunchView view) {
        super(view);
    }

    @Override
    public void fetchLaunchConfig() {
        view.toMain();
    }
}
