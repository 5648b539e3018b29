/*
 * The Context comes from the builder, while PreferenceAndUtils and Settings come from UtilsModule.
 * A dependent component sees nothing but these three provision methods.
 */
package com.allelin.controlcenter.di.component;

import android.content.Context;

import com.allelin.controlcenter.di.module.UtilsModule;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.utils.Settings;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

/**
 * App-wide component; the dependent components read the shared objects through these methods.
 */
@Singleton
@Component(modules = {UtilsModule.class})
public interface AppComponent {

    Context context();

    PreferenceAndUtils preferenceUtils();

    Settings settings();

    @Component.Builder
    interface Builder {
        /**
         * The given Context object itself becomes the binding, and build fails if it was never
         * set.
         */
        @BindsInstance
        Builder context(Context context);

        /**
         * This call may be skipped, in which case build creates a new UtilsModule.
         */
        Builder utilsModule(UtilsModule utilsModule);

        AppComponent build();
    }
}
