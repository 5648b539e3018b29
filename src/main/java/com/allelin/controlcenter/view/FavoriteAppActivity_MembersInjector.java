/*
 * Sets the preferenceAndUtils field of a FavoriteAppActivity from a Dagger provider. injectMembers
 * asks the provider for a value on each call and passes it to the static injectPreferenceAndUtils,
 * which assigns the field directly, so that field must be visible to this package. The static
 * method can also be used alone to set the field.
 */
package com.allelin.controlcenter.view;

import com.allelin.controlcenter.utils.PreferenceAndUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteAppActivity_MembersInjector
    implements MembersInjector<FavoriteAppActivity> {
  private final Provider<PreferenceAndUtils> preferenceAndUtilsProvider;

  public FavoriteAppActivity_MembersInjector(
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    this.preferenceAndUtilsProvider = preferenceAndUtilsProvider;
  }

  public static MembersInjector<FavoriteAppActivity> create(
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    return new FavoriteAppActivity_MembersInjector(preferenceAndUtilsProvider);
  }

  @Override
  public void injectMembers(FavoriteAppActivity instance) {
    injectPreferenceAndUtils(instance, preferenceAndUtilsProvider.get());
  }

  public static void injectPreferenceAndUtils(
      FavoriteAppActivity instance, PreferenceAndUtils preferenceAndUtils) {
    instance.preferenceAndUtils = preferenceAndUtils;
  }
}
