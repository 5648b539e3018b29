/*
 * Three providers are set up once in initialize: one for the bound Context, and two for
 * PreferenceAndUtils and Settings built by UtilsModule from that Context. Both helpers are wrapped
 * in DoubleCheck. The first get() constructs the object, and every later call, from any thread,
 * returns that same one. UtilsModule's EdgeController gets no provider here, because no
 * AppComponent method exposes it.
 */
package com.allelin.controlcenter.di.component;

import android.content.Context;

import com.allelin.controlcenter.di.module.UtilsModule;
import com.allelin.controlcenter.di.module.UtilsModule_ProvidePreferenceUtilsFactory;
import com.allelin.controlcenter.di.module.UtilsModule_ProvideSettingsFactory;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.utils.Settings;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * PreferenceAndUtils and Settings are @Singleton, so each is built once per component and then
 * shared.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<PreferenceAndUtils> providePreferenceUtilsProvider;

  private Provider<Settings> provideSettingsProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // InstanceFactory hands back the given Context on each get(). It is non-null because build
    // throws when it is missing.
    this.contextProvider = InstanceFactory.create(builder.context);
    // The factory receives contextProvider rather than the Context. The module method therefore
    // runs only on the first preferenceUtils() call.
    this.providePreferenceUtilsProvider =
        DoubleCheck.provider(
            UtilsModule_ProvidePreferenceUtilsFactory.create(builder.utilsModule, contextProvider));
    this.provideSettingsProvider =
        DoubleCheck.provider(
            UtilsModule_ProvideSettingsFactory.create(builder.utilsModule, contextProvider));
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public PreferenceAndUtils preferenceUtils() {
    return providePreferenceUtilsProvider.get();
  }

  @Override
  public Settings settings() {
    return provideSettingsProvider.get();
  }

  /**
   * build supplies a missing UtilsModule before it checks the Context, so the Context is the only
   * required input.
   */
  private static final class Builder implements AppComponent.Builder {
    private UtilsModule utilsModule;

    private Context context;

    /**
     * Fails with IllegalStateException if context() was never called.
     */
    @Override
    public AppComponent build() {
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
