package com.allelin.controlcenter.view;

/**
 * Implemented by FavoriteAppActivity.
 */
public interface FavoriteAppView {
}
