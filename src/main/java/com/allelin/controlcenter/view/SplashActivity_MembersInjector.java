/*
 * Sets the mPrefAndUtil field of a SplashActivity from a Dagger provider. injectMembers fetches a
 * value on each call and passes it to the static injectMPrefAndUtil, which writes the field
 * directly. The method names follow the field's name as it stands, and the static method can be
 * called alone.
 */
package com.allelin.controlcenter.view;

import com.allelin.controlcenter.utils.PreferenceAndUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceAndUtils> mPrefAndUtilProvider;

  public SplashActivity_MembersInjector(
      Provider<PreferenceAndUtils> mPrefAndUtilProvider) {
    this.mPrefAndUtilProvider = mPrefAndUtilProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PreferenceAndUtils> mPrefAndUtilProvider) {
    return new SplashActivity_MembersInjector(mPrefAndUtilProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPrefAndUtil(instance, mPrefAndUtilProvider.get());
  }

  public static void injectMPrefAndUtil(
      SplashActivity instance, PreferenceAndUtils mPrefAndUtil) {
    instance.mPrefAndUtil = mPrefAndUtil;
  }
}
