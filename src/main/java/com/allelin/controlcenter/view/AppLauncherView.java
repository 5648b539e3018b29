package com.allelin.controlcenter.view;

import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * View side of AppLauncherPresenter, implemented by AppLauncherActivity.
 */
public interface AppLauncherView {
    /**
     * A null entry in apps stands for the "None" row.
     */
    void showAllApps(List<ResolveInfo> apps);
}
