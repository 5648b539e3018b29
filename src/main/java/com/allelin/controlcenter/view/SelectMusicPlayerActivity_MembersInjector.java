/*
 * Sets the preferenceAndUtils field of a SelectMusicPlayerActivity from a Dagger provider.
 * injectMembers fetches a value from the provider each time it runs and hands it to the static
 * injectPreferenceAndUtils, which assigns the field directly without a null check. The static
 * method can also be called alone, for example to put in a value made by hand.
 */
package com.allelin.controlcenter.view;

import com.allelin.controlcenter.utils.PreferenceAndUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMusicPlayerActivity_MembersInjector
    implements MembersInjector<SelectMusicPlayerActivity> {
  private final Provider<PreferenceAndUtils> preferenceAndUtilsProvider;

  public SelectMusicPlayerActivity_MembersInjector(
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    this.preferenceAndUtilsProvider = preferenceAndUtilsProvider;
  }

  public static MembersInjector<SelectMusicPlayerActivity> create(
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    return new SelectMusicPlayerActivity_MembersInjector(preferenceAndUtilsProvider);
  }

  @Override
  public void injectMembers(SelectMusicPlayerActivity instance) {
    injectPreferenceAndUtils(instance, preferenceAndUtilsProvider.get());
  }

  public static void injectPreferenceAndUtils(
      SelectMusicPlayerActivity instance, PreferenceAndUtils preferenceAndUtils) {
    instance.preferenceAndUtils = preferenceAndUtils;
  }
}
