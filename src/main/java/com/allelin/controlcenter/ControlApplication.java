/*
 * Screens and services reach the one AppComponent by casting their application context back to
 * this class. They then call getAppComponent. The component binds the application itself as its
 * Context and uses the UtilsModule passed here.
 */
package com.allelin.controlcenter;

import android.app.Application;
import android.content.Context;

import com.allelin.controlcenter.di.component.AppComponent;
import com.allelin.controlcenter.di.component.DaggerAppComponent;
import com.allelin.controlcenter.di.module.UtilsModule;

/**
 * Builds the app-wide AppComponent once, when the process starts.
 */
public class ControlApplication extends Application {

    /**
     * This is null until onCreate runs, so getAppComponent returns null if it is called before
     * then.
     */
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .context(this)
                .utilsModule(new UtilsModule())
                .build();
    }

    public static ControlApplication getApplication(Context context) {
        // The cast throws ClassCastException if the application context is not a
        // ControlApplication.
        return (ControlApplication) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
