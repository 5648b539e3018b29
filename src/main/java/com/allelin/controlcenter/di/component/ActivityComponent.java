/*
 * Lists the screens whose @Inject members this component can fill. Every shared object is read
 * through AppComponent's exposed methods, so an ActivityComponent can be built only after an
 * AppComponent exists.
 */
package com.allelin.controlcenter.di.component;

import com.allelin.controlcenter.di.ViewScope;
import com.allelin.controlcenter.view.AppLauncherActivity;
import com.allelin.controlcenter.view.CustomizeActivity;
import com.allelin.controlcenter.view.FavoriteAppActivity;
import com.allelin.controlcenter.view.MainActivity;
import com.allelin.controlcenter.view.SelectMusicPlayerActivity;
import com.allelin.controlcenter.view.SplashActivity;

import dagger.Component;

/**
 * Injects the screens; AppComponent supplies the shared dependencies.
 */
@ViewScope
@Component(dependencies = {AppComponent.class})
public interface ActivityComponent {

    // Dagger picks the overload by the argument's static type. A screen passed as a supertype gets
    // only that type's members.
    void inject(MainActivity mainActivity);

    void inject(SplashActivity splashActivity);

    void inject(CustomizeActivity customizeActivity);

    void inject(FavoriteAppActivity favoriteAppActivity);

    void inject(AppLauncherActivity appLauncherActivity);

    void inject(SelectMusicPlayerActivity selectMusicPlayerActivity);
}
