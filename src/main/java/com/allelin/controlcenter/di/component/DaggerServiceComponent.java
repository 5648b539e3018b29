/*
 * Builds a ServiceComponent that fills a ControlCenterService's fields from an AppComponent. The
 * AppComponent must be set on the Builder before build(), and it is the only state the component
 * keeps. On inject, the service gets preferenceUtils from it, plus a newly assembled
 * EdgeController. That EdgeController is built from the AppComponent's context and receives the
 * same preferenceUtils.
 */
package com.allelin.controlcenter.di.component;

import com.allelin.controlcenter.service.ControlCenterService;
import com.allelin.controlcenter.service.ControlCenterService_MembersInjector;
import com.allelin.controlcenter.utils.EdgeController;
import com.allelin.controlcenter.utils.EdgeController_Factory;
import com.allelin.controlcenter.utils.EdgeController_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
  private AppComponent appComponent;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a new EdgeController and then fills its preference field, so no instance
   * is shared between injections; a null context from the AppComponent fails the check with a
   * NullPointerException before construction.
   */
  private EdgeController getEdgeController() {
    return injectEdgeController(
        EdgeController_Factory.newEdgeController(
            Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method")));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ControlCenterService controlCenterService) {
    injectControlCenterService(controlCenterService);
  }

  private EdgeController injectEdgeController(EdgeController instance) {
    EdgeController_MembersInjector.injectPreferenceAndUtils(
        instance,
        Preconditions.checkNotNull(appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Preferences are set before the EdgeController is built, so a null from preferenceUtils()
   * throws a NullPointerException before any EdgeController work starts.
   */
  private ControlCenterService injectControlCenterService(ControlCenterService instance) {
    ControlCenterService_MembersInjector.injectPreferenceAndUtils(
        instance,
        Preconditions.checkNotNull(appComponent.preferenceUtils(),
            "Cannot return null from a non-@Nullable component method"));

    ControlCenterService_MembersInjector.injectEdgeController(instance, getEdgeController());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ServiceComponent build() {
      // build refuses to go on without this dependency, because every later injection reads from
      // appComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
