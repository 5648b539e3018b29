/*
 * Fills MainActivity's three @Inject fields from providers. injectMembers takes a value from each
 * provider in a fixed order and writes it through static setters, which other code can also call
 * to set one field at a time. The fields are package-private, so this class must stay in
 * MainActivity's package.
 */
package com.allelin.controlcenter.view;

import com.allelin.controlcenter.presenter.MainPresenter;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.utils.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Settings> mSettingsProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<PreferenceAndUtils> preferenceAndUtilsProvider;

  public MainActivity_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.preferenceAndUtilsProvider = preferenceAndUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Settings> mSettingsProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    return new MainActivity_MembersInjector(mSettingsProvider, mainPresenterProvider, preferenceAndUtilsProvider);
  }

  /**
   * Each call asks the providers again, so whether the activity gets shared or fresh instances
   * depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectMSettings(instance, mSettingsProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectPreferenceAndUtils(instance, preferenceAndUtilsProvider.get());
  }

  public static void injectMSettings(MainActivity instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectPreferenceAndUtils(MainActivity instance,
      PreferenceAndUtils preferenceAndUtils) {
    instance.preferenceAndUtils = preferenceAndUtils;
  }
}
