/*
 * Supplies helpers made from the application Context. Settings and PreferenceAndUtils are built
 * once per component, and EdgeController is built on each request.
 */
package com.allelin.controlcenter.di.module;

import android.content.Context;

import com.allelin.controlcenter.utils.EdgeController;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.utils.Settings;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the app-wide helpers built from the application context.
 */
@Module
public class UtilsModule {

    @Provides
    @Singleton
    Settings provideSettings(Context context) {
        return new Settings(context);
    }

    @Provides
    @Singleton
    PreferenceAndUtils providePreferenceUtils(Context context) {
        return new PreferenceAndUtils(context);
    }

    /**
     * Unscoped, so each injection point receives its own EdgeController.
     */
    @Provides
    EdgeController provideEdgeController(Context context) {
        return new EdgeController(context);
    }
}
