/*
 * Supplies PanelControlSetting instances by passing a Context and a PreferenceAndUtils, each from
 * its own provider, into PanelModule's providePanelControlSetting. get asks both providers again
 * on every call, context first, so whether arguments are shared depends on how those providers are
 * scoped.
 */
package com.allelin.controlcenter.di.module;

import android.content.Context;

import com.allelin.controlcenter.model.panelcontrol.PanelControlSetting;
import com.allelin.controlcenter.utils.PreferenceAndUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PanelModule_ProvidePanelControlSettingFactory
    implements Factory<PanelControlSetting> {
  private final PanelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceAndUtils> preferenceAndUtilsProvider;

  public PanelModule_ProvidePanelControlSettingFactory(
      PanelModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceAndUtilsProvider = preferenceAndUtilsProvider;
  }

  @Override
  public PanelControlSetting get() {
    // A null result from the module is rejected here with a NullPointerException carrying this
    // message rather than being returned.
    return Preconditions.checkNotNull(
        module.providePanelControlSetting(contextProvider.get(), preferenceAndUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PanelControlSetting> create(
      PanelModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    return new PanelModule_ProvidePanelControlSettingFactory(
        module, contextProvider, preferenceAndUtilsProvider);
  }

  /**
   * Direct call to the module with caller-supplied arguments; unlike get, there is no null check
   * on the result.
   */
  public static PanelControlSetting proxyProvidePanelControlSetting(
      PanelModule instance, Context context, PreferenceAndUtils preferenceAndUtils) {
    return instance.providePanelControlSetting(context, preferenceAndUtils);
  }
}
