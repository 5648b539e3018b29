/*
 * Declares a view-scoped Dagger component that takes bindings from AppComponent and PanelModule
 * and uses them to fill the fields of a PanelControl passed to inject.
 */
package com.allelin.controlcenter.di.component;

import com.allelin.controlcenter.di.ViewScope;
import com.allelin.controlcenter.di.module.PanelModule;
import com.allelin.controlcenter.view.customview.PanelControl;

import dagger.Component;

@ViewScope
@Component(dependencies = {AppComponent.class}, modules = {PanelModule.class})
public interface PanelComponent {

    void inject(PanelControl panelControl);

}
