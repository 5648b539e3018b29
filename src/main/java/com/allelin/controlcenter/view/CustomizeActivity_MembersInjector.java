/*
 * Fills CustomizeActivity's two @Inject fields from providers. The constructor or create keeps the
 * providers. injectMembers takes one value from each and writes it through the static helpers,
 * which assign the fields directly and so need them non-private and in this package.
 */
package com.allelin.controlcenter.view;

import com.allelin.controlcenter.presenter.CustomizePresenter;
import com.allelin.controlcenter.utils.PreferenceAndUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizeActivity_MembersInjector implements MembersInjector<CustomizeActivity> {
  private final Provider<PreferenceAndUtils> preferenceAndUtilsProvider;

  private final Provider<CustomizePresenter> customizePresenterProvider;

  public CustomizeActivity_MembersInjector(
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider,
      Provider<CustomizePresenter> customizePresenterProvider) {
    this.preferenceAndUtilsProvider = preferenceAndUtilsProvider;
    this.customizePresenterProvider = customizePresenterProvider;
  }

  public static MembersInjector<CustomizeActivity> create(
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider,
      Provider<CustomizePresenter> customizePresenterProvider) {
    return new CustomizeActivity_MembersInjector(preferenceAndUtilsProvider, customizePresenterProvider);
  }

  @Override
  public void injectMembers(CustomizeActivity instance) {
    // Preferences are set before the presenter; the order only matters if a provider's get depends
    // on the other.
    injectPreferenceAndUtils(instance, preferenceAndUtilsProvider.get());
    injectCustomizePresenter(instance, customizePresenterProvider.get());
  }

  public static void injectPreferenceAndUtils(
      CustomizeActivity instance, PreferenceAndUtils preferenceAndUtils) {
    instance.preferenceAndUtils = preferenceAndUtils;
  }

  public static void injectCustomizePresenter(
      CustomizeActivity instance, CustomizePresenter customizePresenter) {
    instance.customizePresenter = customizePresenter;
  }
}
