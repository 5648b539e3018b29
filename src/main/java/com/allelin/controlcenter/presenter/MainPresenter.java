/*
 * Forwards the main screen's panel-background choice to the shared PreferenceAndUtils. The view is
 * attached later through setView.
 */
package com.allelin.controlcenter.presenter;

import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.view.MainView;

import javax.inject.Inject;

/**
 * Presenter of MainActivity.
 */
public class MainPresenter {
    private PreferenceAndUtils mPreferenceAndUtils;
    private MainView mView;

    @Inject
    public MainPresenter(PreferenceAndUtils preferenceAndUtils) {
        mPreferenceAndUtils = preferenceAndUtils;
    }

    public void setView(MainView view) {
        mView = view;
    }

    /**
     * Stores the chosen index of R.array.background_items.
     */
    public void onPanelBackgroundSelected(int position) {
        // The position is stored as given, with no range check here.
        mPreferenceAndUtils.setPanelBackground(position);
    }
}
