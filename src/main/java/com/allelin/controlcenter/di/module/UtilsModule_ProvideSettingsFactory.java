/*
 * Supplies Settings instances from UtilsModule's provideSettings, passing a Context drawn from the
 * provider on each request.
 */
package com.allelin.controlcenter.di.module;

import android.content.Context;

import com.allelin.controlcenter.utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideSettingsFactory implements Factory<Settings> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideSettingsFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return Preconditions.checkNotNull(
        module.provideSettings(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; the module is first invoked when get is called.
   */
  public static Factory<Settings> create(UtilsModule module, Provider<Context> contextProvider) {
    return new UtilsModule_ProvideSettingsFactory(module, contextProvider);
  }
}
