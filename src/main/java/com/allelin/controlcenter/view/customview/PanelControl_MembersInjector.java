/*
 * Fills the presenter, preferences helper and settings fields of a PanelControl from three
 * providers. The constructor or create stores the providers. Each injectMembers call then fetches
 * one value from each provider, in the order presenter, prefs, settings, and assigns it. The
 * static inject methods let a caller set a single field directly with a value it already has.
 */
package com.allelin.controlcenter.view.customview;

import com.allelin.controlcenter.presenter.pannelcontrol.PannelControlPresenter;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.utils.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PanelControl_MembersInjector implements MembersInjector<PanelControl> {
    /**
     * The providers are kept for this injector's lifetime; each provider decides whether get
     * returns a shared or a fresh instance.
     */
    private final Provider<PannelControlPresenter> mPresenterProvider;
    private final Provider<PreferenceAndUtils> mPrefsProvider;
    private final Provider<Settings> mSettingsProvider;

    public PanelControl_MembersInjector(
            Provider<PannelControlPresenter> mPresenterProvider,
            Provider<PreferenceAndUtils> mPrefsProvider,
            Provider<Settings> mSettingsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mPrefsProvider = mPrefsProvider;
        this.mSettingsProvider = mSettingsProvider;
    }

    public static MembersInjector<PanelControl> create(
            Provider<PannelControlPresenter> mPresenterProvider,
            Provider<PreferenceAndUtils> mPrefsProvider,
            Provider<Settings> mSettingsProvider) {
        return new PanelControl_MembersInjector(
                mPresenterProvider, mPrefsProvider, mSettingsProvider);
    }


    @Override
    public void injectMembers(PanelControl instance) {
        // One get per provider per call, so injecting the same panel twice asks each provider
        // again.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMPrefs(instance, mPrefsProvider.get());
        injectMSettings(instance, mSettingsProvider.get());
    }

    public static void injectMPresenter(
            PanelControl instance, PannelControlPresenter mPresenter) {
        // A plain field assignment with no null check, so a null value is stored as is.
        instance.mPresenter = mPresenter;
    }

    public static void injectMPrefs(
            PanelControl instance, PreferenceAndUtils mPrefs) {
        instance.mPrefs = mPrefs;
    }

    public static void injectMSettings(
            PanelControl instance, Settings mSettings) {
        instance.mSettings = mSettings;
    }
}
