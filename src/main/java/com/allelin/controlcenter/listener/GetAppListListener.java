package com.allelin.controlcenter.listener;

import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Receives the launcher apps loaded by PreferenceAndUtils.getAllAppsList.
 */
public interface GetAppListListener {
    void onLoadAppCompleted(List<ResolveInfo> apps);
}
