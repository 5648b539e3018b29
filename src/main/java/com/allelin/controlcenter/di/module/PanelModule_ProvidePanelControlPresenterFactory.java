/*
 * Supplies PannelControlPresenter instances through PanelModule's providePanelControlPresenter,
 * feeding it a PanelControlSetting taken from the setting provider each time a presenter is
 * requested.
 */
package com.allelin.controlcenter.di.module;

import com.allelin.controlcenter.model.panelcontrol.PanelControlSetting;
import com.allelin.controlcenter.presenter.pannelcontrol.PannelControlPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PanelModule_ProvidePanelControlPresenterFactory
    implements Factory<PannelControlPresenter> {
  private final PanelModule module;

  private final Provider<PanelControlSetting> settingProvider;

  public PanelModule_ProvidePanelControlPresenterFactory(
      PanelModule module, Provider<PanelControlSetting> settingProvider) {
    this.module = module;
    this.settingProvider = settingProvider;
  }

  @Override
  public PannelControlPresenter get() {
    return Preconditions.checkNotNull(
        module.providePanelControlPresenter(settingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PannelControlPresenter> create(
      PanelModule module, Provider<PanelControlSetting> settingProvider) {
    return new PanelModule_ProvidePanelControlPresenterFactory(module, settingProvider);
  }

  /**
   * Calls the module directly with a setting the caller already holds and, unlike get, does not
   * check the result for null.
   */
  public static PannelControlPresenter proxyProvidePanelControlPresenter(
      PanelModule instance, PanelControlSetting setting) {
    return instance.providePanelControlPresenter(setting);
  }
}
