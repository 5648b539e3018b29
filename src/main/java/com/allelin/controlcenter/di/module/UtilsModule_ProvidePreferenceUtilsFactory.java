/*
 * Supplies PreferenceAndUtils instances from UtilsModule's providePreferenceUtils, handing it the
 * Context obtained from the context provider.
 */
package com.allelin.controlcenter.di.module;

import android.content.Context;

import com.allelin.controlcenter.utils.PreferenceAndUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidePreferenceUtilsFactory
    implements Factory<PreferenceAndUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvidePreferenceUtilsFactory(
      UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceAndUtils get() {
    return Preconditions.checkNotNull(
        module.providePreferenceUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceAndUtils> create(
      UtilsModule module, Provider<Context> contextProvider) {
    return new UtilsModule_ProvidePreferenceUtilsFactory(module, contextProvider);
  }
}
