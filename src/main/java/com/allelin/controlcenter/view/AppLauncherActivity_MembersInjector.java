/*
 * Fills the two @Inject fields of AppLauncherActivity from providers. The constructor or create
 * keeps both providers. Each injectMembers call takes a fresh value from each provider and writes
 * it through the static helpers, which assign the fields directly and so need them non-private and
 * in this package.
 */
package com.allelin.controlcenter.view;

import com.allelin.controlcenter.presenter.AppLauncherPresenter;
import com.allelin.controlcenter.utils.PreferenceAndUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLauncherActivity_MembersInjector implements MembersInjector<AppLauncherActivity> {
  private final Provider<AppLauncherPresenter> appLauncherPresenterProvider;

  private final Provider<PreferenceAndUtils> mPrefsProvider;

  public AppLauncherActivity_MembersInjector(
      Provider<AppLauncherPresenter> appLauncherPresenterProvider,
      Provider<PreferenceAndUtils> mPrefsProvider) {
    this.appLauncherPresenterProvider = appLauncherPresenterProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<AppLauncherActivity> create(
      Provider<AppLauncherPresenter> appLauncherPresenterProvider,
      Provider<PreferenceAndUtils> mPrefsProvider) {
    return new AppLauncherActivity_MembersInjector(appLauncherPresenterProvider, mPrefsProvider);
  }

  @Override
  public void injectMembers(AppLauncherActivity instance) {
    // The presenter is set before the preferences; whether the same instance comes back on each
    // call is up to the provider.
    injectAppLauncherPresenter(instance, appLauncherPresenterProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
  }

  public static void injectAppLauncherPresenter(
      AppLauncherActivity instance, AppLauncherPresenter appLauncherPresenter) {
    instance.appLauncherPresenter = appLauncherPresenter;
  }

  public static void injectMPrefs(
      AppLauncherActivity instance, PreferenceAndUtils mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
