/*
 * Wraps the app's default SharedPreferences in typed getters and setters for the service, edge
 * trigger, favorite apps, screen timeout and the last saved toggle and media state, plus small
 * display, network, color and app-list helpers. Each setter writes one key with apply(), which
 * queues the disk write, and a getter called right afterwards already sees the new value. Each
 * getter returns a fixed default when its key is absent. The constructor captures the screen size
 * once, and setEdgePosition uses it to derive the stored X and Y offsets. The launcher-app list is
 * loaded on a background thread through RxJava and handed to a listener on the main thread.
 */
package com.allelin.controlcenter.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.allelin.controlcenter.R;
import com.allelin.controlcenter.listener.GetAppListListener;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreferenceAndUtils {

    /**
     * Used for resources, system services, the package manager and the content resolver.
     */
    private Context mContext;
    private SharedPreferences mPref;
    private WindowManager mWindowManager;
    /**
     * Full display size in pixels, read once in the constructor and never updated here, so it
     * reflects the orientation at construction time.
     */
    private int screenHeight;
    private int screenWidth;

    @Inject
    public PreferenceAndUtils(Context context) {
        mContext = context;
        mPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The window service is taken from the application context, not from the context that was
        // passed in.
        mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Multiplies by the density factor and truncates toward zero: 20 dp at density 2.625 is 52.5,
     * stored as 52 px.
     */
    public int convertDpToPx(int dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Divides by the density factor and truncates: 100 px at density 3 gives 33 dp.
     */
    public int convertPxToDp(int px) {
        return (int) (px / mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Only the mobile and Wi-Fi networks are checked, and one of them must be in the CONNECTED
     * state; a device online only through another transport reports false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case is treated as offline.
        if (connectivityManager == null) {
            return false;
        }
        // devices without a mobile radio (or without wifi) return null here
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Each setter and getter pair below shares one key string. Renaming a key leaves values
     * already stored under the old name unread, so the getter falls back to its default.
     */
    public void setServiceRunningState(boolean state){
        mPref.edit().putBoolean("service_running_state", state).apply();
    }

    public boolean getServiceRunningState(){
        // With nothing stored, the service counts as running.
        return mPref.getBoolean("service_running_state", true);
    }

    public void setNotificationState(boolean state) {
        mPref.edit().putBoolean("notification_state", state).apply();
    }

    public boolean getNotificationState() {
        return mPref.getBoolean("notification_state", true);
    }

    public void setShowOnLockScrState(boolean state) {
        mPref.edit().putBoolean("show_on_lockscreen_state", state).apply();
    }

    public boolean getShowOnLockScrState() {
        return mPref.getBoolean("show_on_lockscreen_state", true);
    }

    public void setVibrateState(boolean state) {
        mPref.edit().putBoolean("vibrate_state", state).apply();
    }

    public boolean getVibrateState() {
        // Vibration and touch-to-open default to off, while notification and lock-screen display
        // default to on.
        return mPref.getBoolean("vibrate_state", false);
    }

    public void setTouchToOpenState(boolean state) {
        mPref.edit().putBoolean("touch_to_open_state", state).apply();
    }

    public boolean getTouchToOpenState() {
        return mPref.getBoolean("touch_to_open_state", false);
    }

    public void setPanelBackground(int position) {
        mPref.edit().putInt("panel_background", position).apply();
    }

    public int getPanelBackground() {
        return mPref.getInt("panel_background", 0);
    }

    public void setEdgeGravity(int gravity) {
        mPref.edit().putInt("edge_gravity", gravity).apply();
    }

    public int getEdgeGravity() {
        // With nothing stored, the edge sits at the bottom.
        return mPref.getInt("edge_gravity", Gravity.BOTTOM);
    }

    //set Position X, Y for showing edge swipe
    public void setEdgePosition(int position) {
        // The raw position is stored, then turned into pixel offsets. A stored position of 50, the
        // getter's default, gives offsets of zero.
        mPref.edit().putInt("edge_position", position).apply();
        // Subtracts 50 and multiplies by screenWidth/100, which is integer division. At a width of
        // 1080 the factor is 10, so position 70 gives 200 and position 30 gives -200.
        int posX = (position-50)*(screenWidth/100);
        setEdgePositionX(posX);
        // Same mapping on the height. At a height of 1920 the factor is 19, so position 70 gives
        // 380.
        int posY = (position-50)*(screenHeight/100);
        setEdgePositionY(posY);

    }
    //set Edge width and height
    public void setEdgeSize(int edge_width) {
        // The dp size is converted to pixels once and the same value is stored under both the
        // horizontal-width key and the vertical-height key. getEdgeWidth and getEdgeHeightVertical
        // read these keys back.
        mPref.edit().putInt("edge_width_horizontal", convertDpToPx(edge_width)).apply();
        mPref.edit().putInt("edge_height_vertical", convertDpToPx(edge_width)).apply();
    }

    public void setEdgeAlpha(int edge_alpha) {
        mPref.edit().putInt("edge_alpha", edge_alpha).apply();
    }

    public void setEdgeColorPosition(int position) {
        mPref.edit().putInt("edge_color_position", position).apply();
    }


    public int getEdgeColorPosition() {
        return mPref.getInt("edge_color_position", 100);
    }

    public void setEdgeColor(int color){
        mPref.edit().putInt("edge_color", color).apply();
    }

    public int getEdgeColor(){
        // The default color is parsed from the hex string on every call that finds no stored
        // value.
        return mPref.getInt("edge_color", Color.parseColor("#4CB4B4"));
    }

    //public utils

    public int getEdgeAlpha() {
        return mPref.getInt("edge_alpha", 220);
    }

    public int getEdgePosition() {
        return mPref.getInt("edge_position", 50);
    }

    public void setEdgePositionX(int posX) {
        mPref.edit().putInt("edge_position_x", posX).apply();
    }

    public void setEdgePositionY(int posY) {
        mPref.edit().putInt("edge_position_y", posY).apply();
    }

    /**
     * Both offsets read 0 until setEdgePosition has run.
     */
    public int getEdgePositionX() {
        return mPref.getInt("edge_position_x", 0);
    }

    public int getEdgePositionY() {
        return mPref.getInt("edge_position_y", 0);
    }

    public int getEdgeWidth(){
        // The fallback dimension resource is already in pixels and is truncated to an int.
        return mPref.getInt("edge_width_horizontal", (int)mContext.getResources().getDimension(R.dimen.edge_control_width));
    }

    public int getEdgeHeight() {
        // A fixed 20 dp converted to pixels; it is not read from preferences.
        return convertDpToPx(20);
    }

    public int getEdgeWidthVertical() {
        return convertDpToPx(20);
    }

    public int getEdgeHeightVertical(){
        return mPref.getInt("edge_height_vertical", (int)mContext.getResources().getDimension(R.dimen.edge_control_width));
    }

    // maps a slider position onto an opaque color, stepping through the gradient in blocks of 256
    public int convertIntToRGB(int i){

        // Each block of 256 steps one or two channels by i % 256. For i = 300, g is 44 and b is
        // 211. For i = 1000, r is 232, g is 23 and b is 23. Inputs from 1792 up give black, and
        // alpha is always 255.
        int g, r, b;

        if( i < 256)
        {
            r = 0;
            g = 0;
            b = i;
        }
        else if(i < 512)
        {
            r = 0;
            g = i % 256;
            b = 255 - ( i % 256 );
        }
        else if( i < 768)
        {
            r = 0;
            g = 255;
            b = i % 256;
        }
        else if( i < 1024)
        {
            r = i % 256;
            g = 255 - ( i % 256);
            b = 255 - ( i % 256);
        }
        else if( i < 1280)
        {
            r = 255;
            g = 0;
            b = i % 256;
        }
        else if( i < 1536)
        {
            r = 255;
            g = i % 256;
            b = 255 - (i % 256);
        }
        else if( i < 1792)
        {
            r = 255;
            g = 255;
            b = i % 256;
        }
        else
        {
            r = 0;
            g = 0;
            b = 0;
        }
        // Color.argb packs the channels into one int, with alpha in the top byte, then red, green
        // and blue.
        return Color.argb(255,r,g,b);
    }

    //************** END EDGE **************//

    ///************** BEGIN Favorite apps **************//

    //loads the launcher apps in the background and delivers them on the main thread
    public void getAllAppsList(GetAppListListener listener) {
        // fromCallable defers the PackageManager query until subscription. subscribeOn(io) runs
        // the query on a background thread, and observeOn delivers the single result on the main
        // thread.
        Observable.fromCallable(() -> getAllApps(mContext.getPackageManager()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ResolveInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ResolveInfo> resolveInfos) {
                        // Receives the whole sorted list in one call on the main thread.
                        listener.onLoadAppCompleted(resolveInfos);
                    }
                });
    }

    /**
     * Matches every activity that declares ACTION_MAIN with CATEGORY_LAUNCHER, so a package with
     * two launcher activities appears twice.
     */
    public List<ResolveInfo> getAllApps(PackageManager pm) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> appsList = pm.queryIntentActivities(intent, 0);
        // Sorts the returned list in place by each activity's display label, which the
        // PackageManager resolves.
        Collections.sort(appsList, new ResolveInfo.DisplayNameComparator(pm));
        return appsList;
    }

    /**
     * The four favorite slots hold package names under separate keys, and each getter returns an
     * empty string when nothing is stored.
     */
    public void setFavoriteApp1(String package_name) {
        mPref.edit().putString("favorite_app_1", package_name).apply();
    }

    public void setFavoriteApp2(String package_name) {
        mPref.edit().putString("favorite_app_2", package_name).apply();
    }

    public void setFavoriteApp3(String package_name) {
        mPref.edit().putString("favorite_app_3", package_name).apply();
    }

    public void setFavoriteApp4(String package_name) {
        mPref.edit().putString("favorite_app_4", package_name).apply();
    }

    public String getFavoriteApp1() {
        return mPref.getString("favorite_app_1", "");
    }

    public String getFavoriteApp2() {
        return mPref.getString("favorite_app_2", "");
    }

    public String getFavoriteApp3() {
        return mPref.getString("favorite_app_3", "");
    }

    public String getFavoriteApp4() {
        return mPref.getString("favorite_app_4", "");
    }

    public String getObservedMusicPlayer(){
        return mPref.getString("observed_player", "");
    }

    public void setObservedMusicPlayer(String package_name){
        mPref.edit().putString("observed_player", package_name).apply();
    }

    ///************** END Favorite apps **************//


    /***************timeout settings************/
    public void setShowTimeoutSettingState(boolean state){
        mPref.edit().putBoolean("show_timeout_settings", state).apply();
    }

    public boolean getShowTimeoutSettingState(){
        return mPref.getBoolean("show_timeout_settings", false);
    }

    /**
     * Stores level.toString(). getScreenTimeoutLevel returns that string rather than the enum and
     * falls back to TIMEOUT_30s's string.
     */
    public void setScreenTimeoutLevel(Constants.TIMEOUT_LEVEL level){
        mPref.edit().putString("screen_timeout_level", level.toString()).apply();
    }

    public String getScreenTimeoutLevel(){
        return mPref.getString("screen_timeout_level", Constants.TIMEOUT_LEVEL.TIMEOUT_30s.toString());
    }
    /***************timeout settings************/

    // state panel
    public void setCurrentAirplaneState(boolean state){
        mPref.edit().putBoolean("current_airplane_state", state).apply();
    }

    /**
     * Reads the live AIRPLANE_MODE_ON system setting rather than the value saved by
     * setCurrentAirplaneState. On every SDK level it performs the same read, and a missing setting
     * counts as off.
     */
    public boolean getCurrentAirplaneState(){
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return android.provider.Settings.System.getInt(mContext.getContentResolver(),
                    android.provider.Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return android.provider.Settings.System.getInt(mContext.getContentResolver(),
                    android.provider.Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    public void setCurrentSyncState(boolean state){
        mPref.edit().putBoolean("current_sync_state", state).apply();
    }

    /**
     * This and the other state getters below return only what was last saved here, not live system
     * state. Booleans default to false, and strings and numbers default to empty or 0.
     */
    public boolean getCurrentSyncState(){
        return mPref.getBoolean("current_sync_state", false);
    }

    public void setCurrentWifiState(boolean state){
        mPref.edit().putBoolean("current_wifi_state", state).apply();
    }

    public boolean getCurrentWifiState(){
        return mPref.getBoolean("current_wifi_state", false);
    }

    public void setCurrentBluetoothState(boolean state){
        mPref.edit().putBoolean("current_bluetooth_state", state).apply();
    }

    public boolean getCurrentBluetoothState(){
        return mPref.getBoolean("current_bluetooth_state", false);
    }

    public void setCurrentLockscreenState(boolean state){
        mPref.edit().putBoolean("current_lockscreen_state", state).apply();
    }

    public boolean getCurrentLockscreenState(){
        return mPref.getBoolean("current_lockscreen_state", false);
    }

    public void setCurrentNightmodeState(boolean state){
        mPref.edit().putBoolean("current_nightmode_state", state).apply();
    }

    public boolean getCurrentNightmodeState(){
        return mPref.getBoolean("current_nightmode_state", false);
    }

    public void setCurrentTorchState(boolean state){
        mPref.edit().putBoolean("current_torch_state", state).apply();
    }

    public boolean getCurrentTorchState(){
        return mPref.getBoolean("current_torch_state", false);
    }

    public void setCurrentClockApp(String state){
        mPref.edit().putString("current_lock_app", state).apply();
    }

    public String getCurrentClockApp(){
        return mPref.getString("current_lock_app", "");
    }

    public void setCurrentCalculatorApp(String state){
        mPref.edit().putString("current_calculator_app", state).apply();
    }

    public String getCurrentCalculatorApp(){
        return mPref.getString("current_calculator_app", "");
    }

    public void setCurrentCameraApp(String state){
        mPref.edit().putString("current_camera_app", state).apply();
    }

    public String getCurrentCameraApp(){
        return mPref.getString("current_camera_app", "");
    }

    /**
     * The music player package is kept under its own key, separate from the observed player stored
     * above.
     */
    public void setCurrentMusicApp(String package_name){
        mPref.edit().putString("current_song_player_package", package_name).apply();
    }

    public String getCurrentMusicApp(){
        return mPref.getString("current_song_player_package", "");
    }

    public void setCurrentSongTitle(String title){
        mPref.edit().putString("current_song_title", title).apply();
    }

    public String getCurrentSongTitle(){
        return mPref.getString("current_song_title", "");
    }

    public void setCurrentSongArtist(String artist){
        mPref.edit().putString("current_song_artist", artist).apply();
    }

    public String getCurrentSongArtist(){
        return mPref.getString("current_song_artist", "");
    }

    public void setCurrentBrightnessLevel(int level){
        mPref.edit().putInt("current_brightness_level", level).apply();
    }

    public int getCurrentBrightnessLevel(){
        return mPref.getInt("current_brightness_level", 0);
    }

    public void setCurrentBrightnessMode(int mode){
        mPref.edit().putInt("current_brightness_mode", mode).apply();
    }

    public int getCurrentBrightnessMode(){
        return mPref.getInt("current_brightness_mode", 0);
    }

    /**
     * The key spelling "volumn" is what is stored on disk, so the getter must use the same
     * spelling.
     */
    public void setCurrentVolumnLevel(int level){
        mPref.edit().putInt("current_volumn_level", level).apply();
    }

    public int getCurrentVolumnLevel(){
        return mPref.getInt("current_volumn_level", 0);
    }

    public void setCurrentVolumeSystemLevel(int level){
        mPref.edit().putInt("current_volume_system_level", level).apply();
    }

    public int getCurrentVolumeSystemLevel(){
        return mPref.getInt("current_volume_system_level", 0);
    }
    public void setCurrentVolumeRingtoneLevel(int level){
        mPref.edit().putInt("current_volume_ringtone_level", level).apply();
    }

    public int getCurrentVolumeRingtoneLevel(){
        return mPref.getInt("current_volume_ringtone_level", 0);
    }

}
