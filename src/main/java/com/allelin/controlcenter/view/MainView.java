package com.allelin.controlcenter.view;

/**
 * View side of MainPresenter, implemented by MainActivity.
 */
public interface MainView {
}
