/*
 * Fills the two injected fields of a ControlCenterService from Dagger providers. The constructor,
 * or create, keeps the providers. injectMembers asks each provider for a value on every call and
 * passes it to a static inject method, which writes straight into the service's field. The static
 * methods can also be called alone to set one field with a value made by hand.
 */
package com.allelin.controlcenter.service;

import com.allelin.controlcenter.utils.EdgeController;
import com.allelin.controlcenter.utils.PreferenceAndUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlCenterService_MembersInjector
    implements MembersInjector<ControlCenterService> {
  private final Provider<PreferenceAndUtils> preferenceAndUtilsProvider;

  private final Provider<EdgeController> edgeControllerProvider;

  public ControlCenterService_MembersInjector(
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider,
      Provider<EdgeController> edgeControllerProvider) {
    this.preferenceAndUtilsProvider = preferenceAndUtilsProvider;
    this.edgeControllerProvider = edgeControllerProvider;
  }

  public static MembersInjector<ControlCenterService> create(
      Provider<PreferenceAndUtils> preferenceAndUtilsProvider,
      Provider<EdgeController> edgeControllerProvider) {
    return new ControlCenterService_MembersInjector(
        preferenceAndUtilsProvider, edgeControllerProvider);
  }

  @Override
  public void injectMembers(ControlCenterService instance) {
    // The preference object is set before the edge controller. Neither value is null-checked, so a
    // provider that returns null leaves a null field.
    injectPreferenceAndUtils(instance, preferenceAndUtilsProvider.get());
    injectEdgeController(instance, edgeControllerProvider.get());
  }

  public static void injectPreferenceAndUtils(
      ControlCenterService instance, PreferenceAndUtils preferenceAndUtils) {
    instance.preferenceAndUtils = preferenceAndUtils;
  }

  public static void injectEdgeController(
      ControlCenterService instance, EdgeController edgeController) {
    instance.edgeController = edgeController;
  }
}
