/*
 * Bridges a quick-settings panel to Android system state: it reads the current airplane, sync,
 * Wi-Fi, Bluetooth, rotation, timeout, brightness, volume and ringer values into
 * PreferenceAndUtils, and it toggles or sets those values on request. Each toggle or setter
 * changes the system value and, in most cases, writes the new value back into the same preference
 * store, so the panel can redraw from it. Torch and silent-mode toggles first check a permission;
 * without it they open MainActivity with a request extra and hide the panel instead of acting. App
 * shortcuts read a stored "package:class" or package name and launch it, or open a picker activity
 * when nothing usable is stored.
 */
package com.allelin.controlcenter.model.panelcontrol;

import android.Manifest;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.Toast;

import com.allelin.controlcenter.utils.Constants;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.view.AppLauncherActivity;
import com.allelin.controlcenter.view.MainActivity;
import com.allelin.controlcenter.view.SelectMusicPlayerActivity;

import java.util.List;

public class PanelControlSetting {
    /**
     * Extra keys put with the value true on the intent that opens MainActivity when camera or
     * notification-policy access is missing; the torch and silent toggles use one each.
     */
    public static final String REQUEST_MAIN_ACTIVITY_CAM_CODE = "request_main_activity_cam_code";
    public static final String REQUEST_MAIN_ACTIVITY_DND_CODE = "request_main_activity_dnd_code";

    private Context mContext;
    private WifiManager mWifiManager;
    private BluetoothAdapter mBluetoothAdapter;
    private PreferenceAndUtils mPrefUtil;
    private AudioManager audioManager;
    /**
     * Holds the open camera while the torch is lit and is null otherwise, so toggleTorchAfterCheck
     * uses its nullness as the torch on/off state.
     */
    private Camera mCamera;

    /**
     * System services are fetched once and reused by every read and toggle; the default Bluetooth
     * adapter is null on hardware without Bluetooth, which is why both Bluetooth methods test it.
     */
    public PanelControlSetting(Context context, PreferenceAndUtils prefUtil) {
        this.mContext = context;
        this.mPrefUtil = prefUtil;
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Refreshes the preference snapshot from the live system values; each call below reads one
     * setting and writes the matching preference, and the torch state is not refreshed here
     * because only toggleTorchAfterCheck sets it.
     */
    public void getCurrentSettingState(){
        getCurrentAirplaneState();
        getCurrentSyncState();
        getCurrentWifiState();
        getCurrentBluetoothState();
        getCurrentRotateState();
        getCurrentTimeoutLevel();
        getCurrentBrightnessValue();
        getCurrentVolumnLevel();
        getCurrentSilentState();
    }
    private void getCurrentAirplaneState() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A missing setting defaults to 0, so it is read as airplane mode off; any non-zero
            // value counts as on.
            if (Settings.System.getInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                mPrefUtil.setCurrentAirplaneState(true);
            } else {
                mPrefUtil.setCurrentAirplaneState(false);
            }
        } else {
            if (Settings.System.getInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                mPrefUtil.setCurrentAirplaneState(true);
            } else {
                mPrefUtil.setCurrentAirplaneState(false);
            }
        }
    }



    private void getCurrentSyncState() {
        // Reads the device-wide auto-sync switch, the same flag that toggleSync flips.
        boolean onOrOff = ContentResolver.getMasterSyncAutomatically();
        mPrefUtil.setCurrentSyncState(onOrOff);
    }

    private void getCurrentWifiState() {
        boolean onOrOff = mWifiManager.isWifiEnabled();
        mPrefUtil.setCurrentWifiState(onOrOff);
    }

    private void getCurrentBluetoothState() {
        if (mBluetoothAdapter == null) {
            mPrefUtil.setCurrentBluetoothState(false);
        } else {
            mPrefUtil.setCurrentBluetoothState(mBluetoothAdapter.isEnabled());
        }
    }

    /**
     * Only the value 1 counts as auto-rotate on and it is stored through
     * setCurrentLockscreenState; if the setting is absent the exception is printed and the stored
     * preference keeps its old value.
     */
    private void getCurrentRotateState() {
        try {
            int currentRotState = Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            mPrefUtil.setCurrentLockscreenState(currentRotState == 1);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void getCurrentTimeoutLevel() {
        final int MILLI = 1000;
        // The stored value is in milliseconds and a missing setting falls back to 30000, which
        // maps to TIMEOUT_30s. Only exact matches map to a named level: 45000, or a 5-minute value
        // of 300000, has no case and becomes TIMEOUT_DEFAULT.
        int currentTimeout = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30 * MILLI);
        Constants.TIMEOUT_LEVEL timeoutLevel;
        switch (currentTimeout) {
            case 15 * MILLI:
                timeoutLevel = Constants.TIMEOUT_LEVEL.TIMEOUT_15s;
                break;
            case 30 * MILLI:
                timeoutLevel = Constants.TIMEOUT_LEVEL.TIMEOUT_30s;
                break;
            case 60 * MILLI:
                timeoutLevel = Constants.TIMEOUT_LEVEL.TIMEOUT_1m;
                break;
            case 2 * 60 * MILLI:
                timeoutLevel = Constants.TIMEOUT_LEVEL.TIMEOUT_2m;
                break;
            case 10 * 60 * MILLI:
                timeoutLevel = Constants.TIMEOUT_LEVEL.TIMEOUT_10m;
                break;
            case 30 * 60 * MILLI:
                timeoutLevel = Constants.TIMEOUT_LEVEL.TIMEOUT_30m;
                break;
            default:
                timeoutLevel = Constants.TIMEOUT_LEVEL.TIMEOUT_DEFAULT;
        }
        mPrefUtil.setScreenTimeoutLevel(timeoutLevel);
    }

    @SuppressWarnings("deprecation")
    private void getCurrentSilentState() {
        // Only RINGER_MODE_SILENT counts as silent; vibrate mode is stored as not silent, and the
        // result goes to setCurrentNightmodeState.
        boolean isSilentMode = audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
        mPrefUtil.setCurrentNightmodeState(isSilentMode);
    }

    private void getCurrentBrightnessValue(){
        int brightnessLevel = 0;
        // A missing mode is treated as manual; in automatic mode nothing is stored, so the
        // preference keeps the last manual level.
        int brightnessMode = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        if(brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            try {
                // If the brightness setting is absent the exception is printed and level 0 is
                // stored.
                brightnessLevel = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e){
                e.printStackTrace();
            }
            mPrefUtil.setCurrentBrightnessLevel(brightnessLevel);
        }
    }

    private void getCurrentVolumnLevel(){
        // Each of the three streams is stored in its own preference, the same mapping
        // setVolumLevel uses when writing.
        int volumnLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mPrefUtil.setCurrentVolumnLevel(volumnLevel);
        mPrefUtil.setCurrentVolumeSystemLevel(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
        mPrefUtil.setCurrentVolumeRingtoneLevel(audioManager.getStreamVolume(AudioManager.STREAM_RING));
    }




    // GOTO SETTING
    public void goToAirplaneSetting() {
        // Opens the system airplane screen rather than toggling the mode. FLAG_ACTIVITY_NEW_TASK
        // is required because mContext need not be an Activity.
        Intent i = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }



    // BROADCAST ACTIONS
    public static final String SERVICECMD = "com.android.music.musicservicecommand";
    public static final String CMDNAME = "command";
    public static final String CMDTOGGLEPAUSE = "togglepause";
    public static final String CMDSTOP = "stop";
    public static final String CMDPAUSE = "pause";
    public static final String CMDPREVIOUS = "previous";
    public static final String CMDNEXT = "next";


    // HANDLE ACTIONS
    // MUSIC PANEL
    public boolean playOrPauseMusic(){
        boolean status;
        // The choice rests on whether any audio is playing right now: if none, a play key is sent
        // and true is returned, otherwise a pause key and false. The result reports which key was
        // sent, not whether a player acted on it.
        if(!audioManager.isMusicActive()) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
            audioManager.dispatchMediaKeyEvent(event);
            status = true;
        } else {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
            audioManager.dispatchMediaKeyEvent(event);
            status = false;
        }
        return status;
    }

    public void nextMusic(){
        // Only an ACTION_DOWN event is dispatched; the active media session receives it through
        // AudioManager.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        audioManager.dispatchMediaKeyEvent(event);

    }

    public void prevMusic(){
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        audioManager.dispatchMediaKeyEvent(event);
    }

    // ACTION: TOGGLE SYNC
    public boolean toggleSync() {
        // Flips the device-wide sync switch, then reads it back, so the return value is the state
        // the system actually holds afterwards.
        if (ContentResolver.getMasterSyncAutomatically()) {
            ContentResolver.setMasterSyncAutomatically(false);
        } else {
            ContentResolver.setMasterSyncAutomatically(true);
        }
        return ContentResolver.getMasterSyncAutomatically();
    }

    // ACTION: TOGGLE WIFI
    public boolean toggleWifi() {
        boolean status;
        // The return value is the state that was requested; the boolean result of setWifiEnabled
        // is not checked.
        if (mWifiManager.isWifiEnabled()){
            mWifiManager.setWifiEnabled(false);
            status = false;
        } else {
            mWifiManager.setWifiEnabled(true);
            status = true;
        }
        return status;
    }

    // ACTION: TOGGLE BLUETOOTH
    public boolean toggleBluetooth() {
        boolean status = false;
        // Without an adapter a toast is shown and false returned. Otherwise enable or disable is
        // started and the requested state returned; the adapter finishes changing state after this
        // call returns.
        if (mBluetoothAdapter == null) {
            Toast.makeText(mContext, "This device does not support Bluetooth", Toast.LENGTH_SHORT).show();
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.disable();
                status = false;
            } else {
                mBluetoothAdapter.enable();
                status = true;
            }
        }
        return status;
    }

    // ACTION: TOGGLE ROTATE SCREEN
    public boolean toggleRotateScreen(){
        try {
            // Throws when the setting is absent, in which case nothing is written and false is
            // returned. Any stored value other than 1 is treated as off and replaced by 1.
            int currentRotState = Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if(currentRotState == 1) {
                Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                currentRotState = 0;
            } else {
                Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                currentRotState = 1;
            }
            return currentRotState == 1;
        }catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    // ACTION: LIGHT TORCH
    // function returns which mode flashlight is supported, by priority
    // torch -> on -> auto.
    private String getFlashOnParameter() {
        // Picks the first supported mode in the order torch, on, auto; a device with none of them
        // throws, and torchOn catches that.
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH))
            return Camera.Parameters.FLASH_MODE_TORCH;
        else if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON))
            return Camera.Parameters.FLASH_MODE_ON;
        else if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO))
            return Camera.Parameters.FLASH_MODE_AUTO;
        else throw new RuntimeException();
    }

    /**
     * Opens the default camera, sets the flash mode and starts a preview so the flash lights; a
     * failure at any step leaves status false.
     */
    private boolean torchOn() {
        boolean status = false;
        try {
            mCamera = Camera.open();
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(getFlashOnParameter());
            mCamera.setParameters(parameters);
            // A preview needs an output target, so an off-screen SurfaceTexture is attached before
            // startPreview.
            mCamera.setPreviewTexture(new SurfaceTexture(0));
            mCamera.startPreview();
            // The autofocus result is ignored by the empty callback.
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                }
            });
            status = true;
        } catch (Exception e) {
            // Releases a camera opened before the failure, so the next toggle tries again.
            torchOff();
        }
        return status;
    }

    /**
     * Stops the preview, releases the camera and clears mCamera so the next toggle opens it again.
     * Any exception is swallowed and false returned, including the case where no camera was open.
     */
    private boolean torchOff() {
        boolean status = false;
        try {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            status = true;

        } catch (Exception e) {

        }
        return status;
    }

    public boolean toggleTorch(){
        // Without camera permission this opens MainActivity with the camera request extra and
        // returns false without touching the torch; when permission is held it toggles at once.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Intent requestPermissionIntent = new Intent(mContext, MainActivity.class);
            requestPermissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requestPermissionIntent.putExtra(REQUEST_MAIN_ACTIVITY_CAM_CODE, true);
            mContext.startActivity(requestPermissionIntent);
            // Null until MainActivity has bound in this process, e.g. after a sticky restart.
            if (MainActivity.service != null) {
                MainActivity.service.hidePanelControl();
            }
            return false;
        } else {
            return toggleTorchAfterCheck();
        }
    }

    public boolean toggleTorchAfterCheck(){
        boolean lightTorchState = false;
        // A null mCamera means the torch is off, so it is turned on; otherwise it is turned off
        // and the stored state becomes false whatever torchOff returns.
        if(mCamera == null){
            lightTorchState = torchOn();
        } else {
            torchOff();
        }
        mPrefUtil.setCurrentTorchState(lightTorchState);
        return lightTorchState;
    }

    // ACTION: SET SCREEN TIME OUT LEVEL
    public void setScreenTimeout(Constants.TIMEOUT_LEVEL level){
        // Maps each named level to milliseconds, for example TIMEOUT_2m becomes 2 * 60 * 1000 =
        // 120000. A level with no case here, such as TIMEOUT_DEFAULT, leaves -1 in timeoutLevel
        // and that value is written.
        int MILLI = 1000;
        int timeoutLevel = -1;
        switch (level) {
            case TIMEOUT_15s: timeoutLevel = 15 * MILLI; break;
            case TIMEOUT_30s: timeoutLevel = 30 * MILLI; break;
            case TIMEOUT_1m:  timeoutLevel = 60 * MILLI; break;
            case TIMEOUT_2m:  timeoutLevel = 2 * 60 * MILLI; break;
            case TIMEOUT_10m: timeoutLevel = 10 * 60 * MILLI; break;
            case TIMEOUT_30m: timeoutLevel = 30 * 60 * MILLI; break;
        }
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeoutLevel);
        mPrefUtil.setScreenTimeoutLevel(level);
    }

    // ACTION: GO TO CONFIGURED CLOCK APP
    public void goToClockApp(){
        // The stored value is "package:class"; for example "a.b:a.b.Main" splits into the package
        // "a.b" and the class "a.b.Main". A value with no colon or more than one gives a length
        // other than 2 and returns without launching anything.
        String clockAppPath = mPrefUtil.getCurrentClockApp();
        if(clockAppPath != null && !clockAppPath.equals("")) {
            String[] data = clockAppPath.split(":");
            if(data == null ||  data.length != 2) {
                return;
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(data[0], data[1]));
            mContext.getApplicationContext().startActivity(intent);
        } else {
            // With no clock app configured, the picker opens with select_app_type 1 so the user
            // can choose one; calculator, camera and music use 2, 3 and 4.
            Intent intent = new Intent(mContext.getApplicationContext(), AppLauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("select_app_type", 1);
            mContext.getApplicationContext().startActivity(intent);
        }
    }

    // ACTION: GO TO CONFIGURED CALCULATOR APP
    public void goToCalculatorApp() {
        // Same "package:class" handling as goToClockApp, reading the calculator preference.
        String calculatorAppPath = mPrefUtil.getCurrentCalculatorApp();
        if(calculatorAppPath != null && !calculatorAppPath.equals("")) {
            String[] data = calculatorAppPath.split(":");
            if(data == null ||  data.length != 2) {
                return;
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(data[0], data[1]));
            mContext.getApplicationContext().startActivity(intent);
        } else {
            Intent intent = new Intent(mContext.getApplicationContext(), AppLauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("select_app_type", 2);
            mContext.getApplicationContext().startActivity(intent);
        }
    }

    // ACTION: GO TO CONFIGURED CAMERA APP
    public void goToCameraApp() {
        // Same "package:class" handling as goToClockApp, reading the camera preference.
        String cameraAppPath = mPrefUtil.getCurrentCameraApp();
        if(cameraAppPath != null && !cameraAppPath.equals("")) {
            String[] data = cameraAppPath.split(":");
            if(data == null ||  data.length != 2) {
                return;
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(data[0], data[1]));
            mContext.getApplicationContext().startActivity(intent);
        } else {
            Intent intent = new Intent(mContext.getApplicationContext(), AppLauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("select_app_type", 3);
            mContext.getApplicationContext().startActivity(intent);
        }
    }

    // ACTION: GO TO SELECT APP
    public void openSelectApp(int selectType) {
        // Opens the picker directly for the given slot type, whether or not an app is already
        // stored for it.
        Intent intent = new Intent(mContext.getApplicationContext(), AppLauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("select_app_type", selectType);
        mContext.getApplicationContext().startActivity(intent);
    }

    // ACTION: GO TO CONFIGURED MUSIC APP
    public void goToMusicApp(){
        // Unlike the other shortcuts, this preference holds only a package name, and its launcher
        // entry is resolved through PackageManager.
        String musicApp = mPrefUtil.getObservedMusicPlayer();
        if(musicApp == null || musicApp.equals("")) {
            Intent intent = new Intent(mContext.getApplicationContext(), SelectMusicPlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("select_app_type", 4);
            mContext.getApplicationContext().startActivity(intent);
        } else {
            // Returns null when the package has no launchable activity or is no longer installed;
            // in that case the player picker opens again.
            Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(musicApp);
            if(launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.getApplicationContext().startActivity(launchIntent);
            } else {
                Intent intent = new Intent(mContext.getApplicationContext(), SelectMusicPlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("select_app_type", 4);
                mContext.getApplicationContext().startActivity(intent);
            }
        }
    }

    // ACTION: SILENT MODE
    public boolean toggleSilent(){
        // From API 23 on, changing the ringer to or from silent needs notification-policy access,
        // so when it is missing MainActivity opens with the DND request extra and false is
        // returned.
        NotificationManager notificationManager = (NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !notificationManager.isNotificationPolicyAccessGranted()) {
            Intent requestPermissionIntent = new Intent(mContext, MainActivity.class);
            requestPermissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requestPermissionIntent.putExtra(REQUEST_MAIN_ACTIVITY_DND_CODE, true);
            mContext.startActivity(requestPermissionIntent);
            // Null until MainActivity has bound in this process, e.g. after a sticky restart.
            if (MainActivity.service != null) {
                MainActivity.service.hidePanelControl();
            }
            return false;
        } else {
            return toggleSilentAfterCheck();
        }
    }

    @SuppressWarnings("deprecation")
    public boolean toggleSilentAfterCheck(){
        boolean status = false;
        // status is true when the ringer is currently silent; a silent ringer becomes normal and
        // any other mode, vibrate included, becomes silent. The return value is true exactly when
        // silent mode was just set.
        int currState = audioManager.getRingerMode();
        if(currState == AudioManager.RINGER_MODE_SILENT){
            status = true;
        }
        audioManager.setRingerMode(!status ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
        return !status;
    }

    // ACTION: SET BRIGHTNESS LEVEL
    public void setBrightnessLevel(int brightnessLevel){
        // Switches to manual mode first so the level written next is the one in effect rather than
        // one the automatic mode adjusts.
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightnessLevel);
        mPrefUtil.setCurrentBrightnessLevel(brightnessLevel);
    }

    // ACTION: SET BRIGHTNESS MODE
    public void setBrightnessMode(int mode){
        // Writes the raw mode value given by the caller and stores it unchanged.
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                mode);
        mPrefUtil.setCurrentBrightnessMode(mode);
    }

    // ACTION: SET VOLUMN LEVEL
    public void setVolumLevel(int volumnLevel, int streamType) {
        // Flags 0 means no volume UI and no feedback sound. Only the music, system and ring
        // streams update a preference; any other stream type changes the volume but stores
        // nothing.
        audioManager.setStreamVolume(streamType, volumnLevel, 0);
        switch (streamType) {
            case AudioManager.STREAM_MUSIC:
                mPrefUtil.setCurrentVolumnLevel(volumnLevel);
                break;
            case AudioManager.STREAM_SYSTEM:
                mPrefUtil.setCurrentVolumeSystemLevel(volumnLevel);
                break;
            case AudioManager.STREAM_RING:
                mPrefUtil.setCurrentVolumeRingtoneLevel(volumnLevel);
                break;
        }
    }

    /**
     * Values 5 to 8 map to favorite slots 1 to 4 and are passed on as the picker type; any other
     * value does nothing.
     */
    public void openFavoriteApp(int which){
        switch (which) {
            case 5: handleOpenFavoriteApp(which, mPrefUtil.getFavoriteApp1());break;
            case 6: handleOpenFavoriteApp(which, mPrefUtil.getFavoriteApp2());break;
            case 7: handleOpenFavoriteApp(which, mPrefUtil.getFavoriteApp3());break;
            case 8: handleOpenFavoriteApp(which, mPrefUtil.getFavoriteApp4());break;
        }
    }

    /**
     * Launches the stored "package:class" component, or opens the picker with the slot number as
     * select_app_type when the slot is empty.
     */
    private void handleOpenFavoriteApp(int which, String value){
        if(value != null && !value.equals("")) {
            String[] data = value.split(":");
            if(data == null ||  data.length != 2) {
                return;
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(data[0], data[1]));
            mContext.getApplicationContext().startActivity(intent);
        } else {
            Intent intent = new Intent(mContext.getApplicationContext(), AppLauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("select_app_type", which);
            mContext.getApplicationContext().startActivity(intent);
        }
    }

}
