package com.allelin.controlcenter.presenter.pannelcontrol;

import com.allelin.controlcenter.model.panelcontrol.PanelControlSetting;
import com.allelin.controlcenter.utils.Constants;
import com.allelin.controlcenter.view.presenterview.PanelPresenterView;

/**
 * Hands the panel's actions to PanelControlSetting and passes each returned state back to the
 * view's matching render method.
 */
public class PannelControlPresenter {
    private PanelControlSetting mSetting;
    private PanelPresenterView mView;

    public PannelControlPresenter(PanelControlSetting setting) {
        mSetting = setting;
    }

    public void setView(PanelPresenterView view) {
        mView = view;
    }

    /**
     * Copies the current system state into the preferences the panel renders from.
     */
    public void getCurrentSetting() {
        mSetting.getCurrentSettingState();
    }

    public void gotoAirplaneSetting() {
        mSetting.goToAirplaneSetting();
    }

    public void toggleSync() {
        mView.renderSyncStatus(mSetting.toggleSync());
    }

    public void toggleWifi() {
        mView.renderWifiStatus(mSetting.toggleWifi());
    }

    public void toggleBlueTooth() {
        mView.renderBluetoothStatus(mSetting.toggleBluetooth());
    }

    public void toggleRotateScreen() {
        mView.renderRotateScreenStatus(mSetting.toggleRotateScreen());
    }

    /**
     * Night mode is the silent ringer mode.
     */
    public void toggleNightMode() {
        mView.renderNightMode(mSetting.toggleSilent());
    }

    public void toggleTorch() {
        mView.renderTorchMode(mSetting.toggleTorch());
    }

    public void openClock() {
        mSetting.goToClockApp();
    }

    public void openCalculator() {
        mSetting.goToCalculatorApp();
    }

    public void openCamera() {
        mSetting.goToCameraApp();
    }

    /**
     * which is 5 to 8 for favourite slots 1 to 4.
     */
    public void openFavoriteApp(int which) {
        mSetting.openFavoriteApp(which);
    }

    public void openSelectApp(int selectType) {
        mSetting.openSelectApp(selectType);
    }

    public void openMusicApp() {
        mSetting.goToMusicApp();
    }

    public void prevMusic() {
        mSetting.prevMusic();
    }

    public void playOrPauseMusic() {
        mView.renderPlayStatusMusic(mSetting.playOrPauseMusic());
    }

    public void nextMusic() {
        mSetting.nextMusic();
    }

    public void setScreenTimeout(Constants.TIMEOUT_LEVEL level) {
        mSetting.setScreenTimeout(level);
    }

    /**
     * level is 0 to 255.
     */
    public void setBrightness(int level) {
        mSetting.setBrightnessLevel(level);
    }

    /**
     * mode 0 is manual, 1 automatic.
     */
    public void setCurrentBrightnessMode(int mode) {
        mSetting.setBrightnessMode(mode);
    }

    /**
     * level is 0 to 15; streamType is an AudioManager stream.
     */
    public void setVolumn(int level, int streamType) {
        mSetting.setVolumLevel(level, streamType);
    }
}
