package com.allelin.controlcenter.presenter;

import android.content.pm.ResolveInfo;

import com.allelin.controlcenter.listener.GetAppListListener;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.view.AppLauncherView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the launcher apps in the background and hands them to the view.
 */
public class AppLauncherPresenter implements GetAppListListener {
    private PreferenceAndUtils mPreferenceAndUtils;
    private AppLauncherView mView;

    @Inject
    public AppLauncherPresenter(PreferenceAndUtils preferenceAndUtils) {
        mPreferenceAndUtils = preferenceAndUtils;
    }

    public void setView(AppLauncherView view) {
        mView = view;
    }

    /**
     * The result arrives on the main thread in onLoadAppCompleted.
     */
    public void loadAllApps() {
        mPreferenceAndUtils.getAllAppsList(this);
    }

    /**
     * The view gets a new list headed by a null entry, the "None" row, followed by the apps.
     */
    @Override
    public void onLoadAppCompleted(List<ResolveInfo> apps) {
        List<ResolveInfo> list = new ArrayList<>();
        list.add(null);
        list.addAll(apps);
        mView.showAllApps(list);
    }
}
