/*
 * Each get() builds a new EdgeController in two steps: it calls the constructor with the provided
 * Context, then hands the instance and the provided PreferenceAndUtils to the member injector for
 * the @Inject field.
 */
package com.allelin.controlcenter.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EdgeController_Factory implements Factory<EdgeController> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceAndUtils> preferenceAndUtilsProvider;

  public EdgeController_Factory(Provider<Context> contextProvider,
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    this.contextProvider = contextProvider;
    this.preferenceAndUtilsProvider = preferenceAndUtilsProvider;
  }

  @Override
  public EdgeController get() {
    EdgeController instance = newEdgeController(contextProvider.get());
    // This must run after construction and before any show or change method, which read
    // preferenceAndUtils; the constructor itself only reads the screen size.
    EdgeController_MembersInjector.injectPreferenceAndUtils(instance, preferenceAndUtilsProvider.get());
    return instance;
  }

  public static Factory<EdgeController> create(Provider<Context> contextProvider,
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider) {
    return new EdgeController_Factory(contextProvider, preferenceAndUtilsProvider);
  }

  /**
   * Proxies {@code EdgeController}'s {@code @Inject} constructor.
   */
  public static EdgeController newEdgeController(Context context) {
    return new EdgeController(context);
  }
}
