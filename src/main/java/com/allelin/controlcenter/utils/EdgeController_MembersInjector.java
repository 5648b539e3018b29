/*
 * Sets the preferenceAndUtils field of an EdgeController from a Dagger provider. injectMembers
 * fetches a value from the provider on each call and hands it to the static
 * injectPreferenceAndUtils, which writes the field directly. That static method can also be called
 * alone with a value made by hand.
 */
package com.allelin.controlcenter.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EdgeController_MembersInjector implements MembersInjector<EdgeController> {
  private final Provider<PreferenceAndUtils> preferenceAndUtilsProvider;

  public EdgeController_MembersInjector(Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    this.preferenceAndUtilsProvider = preferenceAndUtilsProvider;
  }

  public static MembersInjector<EdgeController> create(
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    return new EdgeController_MembersInjector(preferenceAndUtilsProvider);
  }

  @Override
  public void injectMembers(EdgeController instance) {
    injectPreferenceAndUtils(instance, preferenceAndUtilsProvider.get());
  }

  public static void injectPreferenceAndUtils(
      EdgeController instance, PreferenceAndUtils preferenceAndUtils) {
    instance.preferenceAndUtils = preferenceAndUtils;
  }
}
