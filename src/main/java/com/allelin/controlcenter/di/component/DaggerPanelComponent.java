/*
 * Injects a PanelControl view. initialize wraps the AppComponent's context() and preferenceUtils()
 * as Providers and chains them through PanelModule's factories into a setting provider. It then
 * wraps the presenter provider in DoubleCheck. injectPanelControl gives the view that cached
 * presenter plus the app-wide PreferenceAndUtils and Settings, read directly from AppComponent on
 * each call.
 */
package com.allelin.controlcenter.di.component;

import android.content.Context;

import com.allelin.controlcenter.di.module.PanelModule;
import com.allelin.controlcenter.di.module.PanelModule_ProvidePanelControlPresenterFactory;
import com.allelin.controlcenter.di.module.PanelModule_ProvidePanelControlSettingFactory;
import com.allelin.controlcenter.model.panelcontrol.PanelControlSetting;
import com.allelin.controlcenter.presenter.pannelcontrol.PannelControlPresenter;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.view.customview.PanelControl;
import com.allelin.controlcenter.view.customview.PanelControl_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The presenter is @ViewScope, so it is built once per DaggerPanelComponent; the setting is built
 * anew whenever a presenter is.
 */
public final class DaggerPanelComponent implements PanelComponent {
  /**
   * Kept for the direct preferenceUtils() and settings() lookups in injectPanelControl.
   */
  private AppComponent appComponent;

  /**
   * This adapter calls appComponent.context() on every get() rather than once, so it always
   * returns whatever AppComponent returns now.
   */
  private com_allelin_controlcenter_di_component_AppComponent_context contextProvider;

  private com_allelin_controlcenter_di_component_AppComponent_preferenceUtils
      preferenceUtilsProvider;

  private Provider<PanelControlSetting> providePanelControlSettingProvider;

  private Provider<PannelControlPresenter> providePanelControlPresenterProvider;

  private DaggerPanelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A new PanelModule is made per component, because the Builder has no method to pass one in.
    PanelModule panelModule = new PanelModule();
    this.appComponent = builder.appComponent;
    this.contextProvider =
        new com_allelin_controlcenter_di_component_AppComponent_context(builder.appComponent);
    this.preferenceUtilsProvider =
        new com_allelin_controlcenter_di_component_AppComponent_preferenceUtils(
            builder.appComponent);
    // This provider is not cached, so each get() builds a new PanelControlSetting. It is requested
    // only when the presenter factory runs.
    this.providePanelControlSettingProvider =
        PanelModule_ProvidePanelControlSettingFactory.create(
            panelModule, contextProvider, preferenceUtilsProvider);
    // DoubleCheck keeps the first presenter. Two PanelControl views injected by one component
    // share it, while a new component builds another.
    this.providePanelControlPresenterProvider =
        DoubleCheck.provider(
            PanelModule_ProvidePanelControlPresenterFactory.create(
                panelModule, providePanelControlSettingProvider));
  }

  @Override
  public void inject(PanelControl panelControl) {
    injectPanelControl(panelControl);
  }

  /**
   * Injects the presenter first, then PreferenceAndUtils and Settings. The presenter's view is not
   * set here.
   */
  private PanelControl injectPanelControl(PanelControl instance) {
    PanelControl_MembersInjector.injectMPresenter(
        instance, providePanelControlPresenterProvider.get());
    PanelControl_MembersInjector.injectMPrefs(
        instance,
        Preconditions.checkNotNull(appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
    PanelControl_MembersInjector.injectMSettings(
        instance,
        Preconditions.checkNotNull(appComponent.settings(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if appComponent() was never called.
     */
    public PanelComponent build() {
      // This catches only a missing appComponent call, since appComponent rejects null itself.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPanelComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException right away for a null argument.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.context() to a Provider and null-checks the result on every get().
   */
  private static class com_allelin_controlcenter_di_component_AppComponent_context
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_allelin_controlcenter_di_component_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for preferenceUtils(). DaggerAppComponent caches that object, so each get()
   * returns one instance.
   */
  private static class com_allelin_controlcenter_di_component_AppComponent_preferenceUtils
      implements Provider<PreferenceAndUtils> {
    private final AppComponent appComponent;

    com_allelin_controlcenter_di_component_AppComponent_preferenceUtils(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferenceAndUtils get() {
      return Preconditions.checkNotNull(
          appComponent.preferenceUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
