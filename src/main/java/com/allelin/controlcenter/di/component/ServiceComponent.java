/*
 * Declares a service-scoped Dagger component, depending on AppComponent, whose inject fills the
 * fields of a given ControlCenterService.
 */
package com.allelin.controlcenter.di.component;

import com.allelin.controlcenter.di.ServiceScope;
import com.allelin.controlcenter.service.ControlCenterService;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
@ServiceScope
public interface ServiceComponent {

    void inject(ControlCenterService controlCenterService);
}
