/*
 * Creates a new PreferenceAndUtils on each get() call, pulling a fresh Context from the supplied
 * provider, so the injector decides whether instances are shared.
 */
package com.allelin.controlcenter.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceAndUtils_Factory implements Factory<PreferenceAndUtils> {
  private final Provider<Context> contextProvider;

  public PreferenceAndUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceAndUtils get() {
    return new PreferenceAndUtils(contextProvider.get());
  }

  public static Factory<PreferenceAndUtils> create(Provider<Context> contextProvider) {
    return new PreferenceAndUtils_Factory(contextProvider);
  }
}
