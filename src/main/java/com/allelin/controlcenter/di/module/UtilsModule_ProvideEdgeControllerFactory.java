/*
 * Supplies EdgeController instances from UtilsModule's provideEdgeController, passing it a Context
 * drawn from the provider on every get call and rejecting a null result with a
 * NullPointerException.
 */
package com.allelin.controlcenter.di.module;

import android.content.Context;

import com.allelin.controlcenter.utils.EdgeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideEdgeControllerFactory implements Factory<EdgeController> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideEdgeControllerFactory(
      UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EdgeController get() {
    return Preconditions.checkNotNull(
        module.provideEdgeController(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; neither is called until get runs.
   */
  public static Factory<EdgeController> create(
      UtilsModule module, Provider<Context> contextProvider) {
    return new UtilsModule_ProvideEdgeControllerFactory(module, contextProvider);
  }
}
