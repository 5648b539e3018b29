package com.allelin.controlcenter.view;

/**
 * View side of CustomizePresenter, implemented by CustomizeActivity.
 */
public interface CustomizeView {
}
