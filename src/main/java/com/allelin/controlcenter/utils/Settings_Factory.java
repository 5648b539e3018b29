/*
 * Creates a new Settings on each get() call from the provider's Context. It does not go through
 * the shared instance that getInstance returns.
 */
package com.allelin.controlcenter.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Settings_Factory implements Factory<Settings> {
  private final Provider<Context> contextProvider;

  public Settings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return new Settings(contextProvider.get());
  }

  public static Factory<Settings> create(Provider<Context> contextProvider) {
    return new Settings_Factory(contextProvider);
  }
}
