/*
 * Each inject call goes to a private helper that writes the screen's members through its
 * MembersInjector. PreferenceAndUtils and Settings are fetched from the held AppComponent on every
 * call and null-checked. MainPresenter, CustomizePresenter and AppLauncherPresenter are
 * constructed new each time. Two screens therefore share the AppComponent's helpers but never
 * share a presenter instance.
 */
package com.allelin.controlcenter.di.component;

import com.allelin.controlcenter.presenter.AppLauncherPresenter;
import com.allelin.controlcenter.presenter.CustomizePresenter;
import com.allelin.controlcenter.presenter.MainPresenter;
import com.allelin.controlcenter.view.AppLauncherActivity;
import com.allelin.controlcenter.view.AppLauncherActivity_MembersInjector;
import com.allelin.controlcenter.view.CustomizeActivity;
import com.allelin.controlcenter.view.CustomizeActivity_MembersInjector;
import com.allelin.controlcenter.view.FavoriteAppActivity;
import com.allelin.controlcenter.view.FavoriteAppActivity_MembersInjector;
import com.allelin.controlcenter.view.MainActivity;
import com.allelin.controlcenter.view.MainActivity_MembersInjector;
import com.allelin.controlcenter.view.SelectMusicPlayerActivity;
import com.allelin.controlcenter.view.SelectMusicPlayerActivity_MembersInjector;
import com.allelin.controlcenter.view.SplashActivity;
import com.allelin.controlcenter.view.SplashActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the AppComponent reference; each injection builds a new presenter and reads the
 * shared objects from AppComponent.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * This is set once in initialize from the Builder, whose build refuses a null. Every lookup
   * below goes through it.
   */
  private AppComponent appComponent;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call, around the app's PreferenceAndUtils. A null from
   * preferenceUtils() fails here with NullPointerException and the message below.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(
        Preconditions.checkNotNull(
            appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as getMainPresenter: a new CustomizePresenter per call, holding the shared
   * PreferenceAndUtils.
   */
  private CustomizePresenter getCustomizePresenter() {
    return new CustomizePresenter(
        Preconditions.checkNotNull(
            appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern: a new AppLauncherPresenter per call, holding the shared PreferenceAndUtils.
   */
  private AppLauncherPresenter getAppLauncherPresenter() {
    return new AppLauncherPresenter(
        Preconditions.checkNotNull(
            appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only the AppComponent is copied; no providers are prepared. Each value below is fetched or
   * built at the moment an injection asks for it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * The helper returns the instance, but the public inject methods ignore that value.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(CustomizeActivity customizeActivity) {
    injectCustomizeActivity(customizeActivity);
  }

  @Override
  public void inject(FavoriteAppActivity favoriteAppActivity) {
    injectFavoriteAppActivity(favoriteAppActivity);
  }

  @Override
  public void inject(AppLauncherActivity appLauncherActivity) {
    injectAppLauncherActivity(appLauncherActivity);
  }

  @Override
  public void inject(SelectMusicPlayerActivity selectMusicPlayerActivity) {
    injectSelectMusicPlayerActivity(selectMusicPlayerActivity);
  }

  /**
   * Injects Settings, then a fresh MainPresenter, then PreferenceAndUtils. The presenter arrives
   * with no view, so the screen must call setView itself.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMSettings(
        instance,
        Preconditions.checkNotNull(
            appComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
    MainActivity_MembersInjector.injectPreferenceAndUtils(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The splash screen receives only the shared PreferenceAndUtils.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMPrefAndUtil(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The new CustomizePresenter wraps the same PreferenceAndUtils object that the activity
   * receives. DaggerAppComponent returns one cached instance for both.
   */
  private CustomizeActivity injectCustomizeActivity(CustomizeActivity instance) {
    CustomizeActivity_MembersInjector.injectPreferenceAndUtils(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
    CustomizeActivity_MembersInjector.injectCustomizePresenter(instance, getCustomizePresenter());
    return instance;
  }

  /**
   * FavoriteAppActivity receives only the shared PreferenceAndUtils.
   */
  private FavoriteAppActivity injectFavoriteAppActivity(FavoriteAppActivity instance) {
    FavoriteAppActivity_MembersInjector.injectPreferenceAndUtils(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects the new presenter first, then the preferences. Both refer to the same
   * PreferenceAndUtils instance.
   */
  private AppLauncherActivity injectAppLauncherActivity(AppLauncherActivity instance) {
    AppLauncherActivity_MembersInjector.injectAppLauncherPresenter(
        instance, getAppLauncherPresenter());
    AppLauncherActivity_MembersInjector.injectMPrefs(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SelectMusicPlayerActivity injectSelectMusicPlayerActivity(
      SelectMusicPlayerActivity instance) {
    // SelectMusicPlayerActivity receives only the shared PreferenceAndUtils.
    SelectMusicPlayerActivity_MembersInjector.injectPreferenceAndUtils(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if appComponent() was never called.
     */
    public ActivityComponent build() {
      // This check catches a missing appComponent call only, because a null argument is already
      // rejected there with NullPointerException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once, so an error shows at the call that passed it rather than at build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
