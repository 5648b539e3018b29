/*
 * Callbacks through which the panel's presenter pushes device state into the panel view. There is
 * one render method per toggle or slider, and each takes the current on/off flag or level.
 */
package com.allelin.controlcenter.view.presenterview;

/**
 * View side of PannelControlPresenter, implemented by PanelControl.
 */
public interface PanelPresenterView {
    void renderPlayStatusMusic(boolean isPlay);

    void renderSyncStatus(boolean isSyncing);

    void renderAirplaneStatus(boolean isPlaneMode);

    void renderWifiStatus(boolean isWifiOn);

    void renderBluetoothStatus(boolean isBluetoothOn);

    void renderRotateScreenStatus(boolean isSystem);

    void renderNightMode(boolean isNightModeOn);

    void renderTorchMode(boolean isTorchOn);

    void renderBrightness(int brightness);

    void renderVolumn(int volumnLevel);
}
