/*
 * Describes how the panel objects are made. The setting is built from the app Context and
 * PreferenceAndUtils, and the presenter is built from a setting.
 */
package com.allelin.controlcenter.di.module;

import android.content.Context;

import com.allelin.controlcenter.di.ViewScope;
import com.allelin.controlcenter.model.panelcontrol.PanelControlSetting;
import com.allelin.controlcenter.presenter.pannelcontrol.PannelControlPresenter;
import com.allelin.controlcenter.utils.PreferenceAndUtils;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the panel's setting model and its presenter.
 */
@Module
public class PanelModule {

    @Provides
    PanelControlSetting providePanelControlSetting(Context context, PreferenceAndUtils prefs) {
        return new PanelControlSetting(context, prefs);
    }

    @Provides
    @ViewScope
    PannelControlPresenter providePanelControlPresenter(PanelControlSetting setting) {
        return new PannelControlPresenter(setting);
    }
}
