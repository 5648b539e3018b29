/*
 * Opens the control panel through the service's start-panel action and drives it through its real
 * views. It checks the system state each action writes (Wi-Fi, Bluetooth, sync, rotation, ringer,
 * torch, timeout, brightness and volume), the icons the panel renders, the activities it starts,
 * that it then closes, and how back and background taps slide it out. The helpers keep one panel
 * in p: open() replaces it, and launch() reopens it whenever the previous action closed it.
 */
package com.allelin.controlcenter.view.customview;

import static android.provider.Settings.System.ACCELEROMETER_ROTATION;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE;
import static android.provider.Settings.System.SCREEN_OFF_TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allelin.controlcenter.AppDriver;
import com.allelin.controlcenter.ControlApplication;
import com.allelin.controlcenter.R;
import com.allelin.controlcenter.model.panelcontrol.PanelControlSetting;
import com.allelin.controlcenter.service.ControlCenterService;
import com.allelin.controlcenter.utils.Constants;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.view.AppLauncherActivity;
import com.allelin.controlcenter.view.MainActivity;
import com.allelin.controlcenter.view.SelectMusicPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The control panel's actions, on the panel the service opens, through its real views. */
@RunWith(RobolectricTestRunner.class)
public class PanelControlTest {
    private final Application app = AppDriver.app();
    private final ContentResolver cr = app.getContentResolver();
    private final AudioManager am = app.getSystemService(AudioManager.class);
    private ControlCenterService service;
    private PreferenceAndUtils prefs;
    private PanelControl p;

    @Before
    public void setUp() {
        service = AppDriver.createService();
        // MainActivity.service is static, so it is set here as a bound activity would set it and
        // cleared in tearDown; otherwise the next test would see this test's service.
        MainActivity.service = service;
        prefs = ControlApplication.getApplication(app).getAppComponent().preferenceUtils();
    }

    @After
    public void tearDown() {
        MainActivity.service = null;
    }

    @Test
    public void togglesChangeSystemStateAndIcons() {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // Each state starts off, so that a single tap is expected to turn it on.
        wifi.setWifiEnabled(false);
        ContentResolver.setMasterSyncAutomatically(false);
        Settings.System.putInt(cr, ACCELEROMETER_ROTATION, 0);
        // Night mode needs Do Not Disturb access and the torch needs the camera permission; both
        // are granted here, and the next test covers refusing them.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        open();

        click(R.id.imgWifi);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.circle_wifi_active, icon(R.id.imgWifi));
        click(R.id.imgBluetooth);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(R.drawable.circle_bluetooth_active, icon(R.id.imgBluetooth));
        click(R.id.imgSync);
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertEquals(R.drawable.circle_sync_active, icon(R.id.imgSync));
        click(R.id.imgRotate);
        assertEquals(1, Settings.System.getInt(cr, ACCELEROMETER_ROTATION, -1));
        assertEquals(R.drawable.rec_rotate_normal, icon(R.id.imgRotate));
        click(R.id.imgNightMode);
        assertEquals(AudioManager.RINGER_MODE_SILENT, am.getRingerMode());
        assertEquals(R.drawable.rec_night_active, icon(R.id.imgNightMode));
        click(R.id.imgTorch);
        assertTrue(prefs.getCurrentTorchState());
        assertEquals(R.drawable.ic_torch_active, icon(R.id.imgTorch));
        // A failed turn-on releases the camera, so the next tap lights the torch again.
        Camera.Parameters flash = Camera.open().getParameters();
        // This tap turns the lit torch off.
        click(R.id.imgTorch);
        // With only FLASH_MODE_OFF supported, the next turn-on fails and the icon stays off.
        shadowOf(flash).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF);
        click(R.id.imgTorch);
        assertEquals(R.drawable.ic_torch, icon(R.id.imgTorch));
        shadowOf(flash).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_TORCH);
        click(R.id.imgTorch);
        assertEquals(R.drawable.ic_torch_active, icon(R.id.imgTorch));

        // The airplane tap closes the panel and opens the system airplane-mode settings.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, launch(R.id.imgAirplane, false).getAction());
    }

    @Test
    public void togglesWithoutAdapterOrPermissionToastOrAskMainActivity() {
        // Without a Bluetooth adapter, the tap only shows a toast.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
        open();
        click(R.id.imgBluetooth);
        assertEquals("This device does not support Bluetooth", ShadowToast.getTextOfLatestToast());

        // Without Do Not Disturb access, the night-mode tap closes the panel and asks MainActivity
        // for that access, and the ringer stays normal.
        Intent dnd = launch(R.id.imgNightMode, false);
        assertEquals(MainActivity.class.getName(), dnd.getComponent().getClassName());
        assertTrue(dnd.getBooleanExtra(PanelControlSetting.REQUEST_MAIN_ACTIVITY_DND_CODE, false));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, am.getRingerMode());

        // A denied camera permission likewise sends the torch tap to MainActivity and leaves the
        // stored torch state off.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Intent cam = launch(R.id.imgTorch, false);
        assertEquals(MainActivity.class.getName(), cam.getComponent().getClassName());
        assertTrue(cam.getBooleanExtra(PanelControlSetting.REQUEST_MAIN_ACTIVITY_CAM_CODE, false));
        assertFalse(prefs.getCurrentTorchState());

        MainActivity.service = null; // a restarted service before MainActivity has bound
        open();
        click(R.id.imgNightMode);
        // The request still goes out while MainActivity.service is null.
        assertTrue(shadowOf(app).getNextStartedActivity()
                .getBooleanExtra(PanelControlSetting.REQUEST_MAIN_ACTIVITY_DND_CODE, false));
    }

    @Test
    public void screenTimeoutPickerWritesAndHighlightsChoice() {
        open();
        click(R.id.layoutScreenTimeout);
        assertEquals(View.VISIBLE, v(R.id.layoutTimeout).getVisibility());
        click(R.id.tvTime2m);
        // TIMEOUT_2m is written as 120000 ms.
        assertEquals(120000, Settings.System.getInt(cr, SCREEN_OFF_TIMEOUT, 0));
        int yellow = app.getColor(R.color.colorYellow);
        // Only the chosen entry takes the yellow highlight, and the picker hides after the choice.
        assertEquals(yellow, ((TextView) v(R.id.tvTime2m)).getCurrentTextColor());
        assertTrue(yellow != ((TextView) v(R.id.tvTime30s)).getCurrentTextColor());
        assertEquals(View.GONE, v(R.id.layoutTimeout).getVisibility());

        click(R.id.layoutScreenTimeout);
        // Back first closes the open picker, leaving the panel itself on screen.
        back();
        assertEquals(View.GONE, v(R.id.layoutTimeout).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.layout_panel).getVisibility());
        assertTrue(panelShown());
    }

    @Test
    public void brightnessSliderDetailAndMode() {
        open();
        drag(R.id.brightnessControl, 0.25f);
        // The expected 191 fits a slider whose top is the maximum: a quarter of the way down gives
        // 255 * 0.75 = 191.25, kept as 191.
        assertEquals(191, Settings.System.getInt(cr, SCREEN_BRIGHTNESS, -1));
        assertEquals(191, ((ProgressBar) v(R.id.progressBrightness)).getProgress());

        // Holding past the long-press timeout opens the brightness detail. There, the mode button
        // switches between automatic (1) and manual (0) and changes its icon.
        hold(R.id.brightnessControl);
        assertEquals(View.VISIBLE, v(R.id.layout_brightness_setting).getVisibility());
        click(R.id.imgBrightnessSettingMode);
        assertEquals(1, Settings.System.getInt(cr, SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(R.drawable.circle_brightness_auto, icon(R.id.imgBrightnessSettingMode));
        click(R.id.imgBrightnessSettingMode);
        assertEquals(0, Settings.System.getInt(cr, SCREEN_BRIGHTNESS_MODE, -1));

        // Back closes the detail but keeps the panel.
        back();
        assertEquals(View.GONE, v(R.id.layout_brightness_setting).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.layout_panel).getVisibility());
        assertTrue(panelShown());
    }

    @Test
    public void volumeSliderAndDetailRowsSetStreams() {
        // A maximum of 15 fixes the numbers below, which fit floor((1 - fraction) * 15); halfway
        // down gives 7.5, kept as 7.
        shadowOf(am).setStreamMaxVolume(15);
        open();
        drag(R.id.volumnControl, 0.5f);
        assertEquals(7, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(7, ((ProgressBar) v(R.id.progressVolumn)).getProgress());

        hold(R.id.volumnControl);
        assertEquals(View.VISIBLE, v(R.id.layout_volume_setting).getVisibility());
        // In the detail, 0.1 gives 13 for the system stream, 0.3 gives 10 for the ringtone and 0.7
        // gives 4 for media. The 4 replaces the 7 set earlier by the main slider, which drives the
        // same music stream.
        drag(R.id.volumnSystemControl, 0.1f);
        drag(R.id.volumnMediaControl, 0.7f);
        drag(R.id.volumnRingtoneControl, 0.3f);
        assertEquals(13, am.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(4, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(10, am.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(10, ((ProgressBar) v(R.id.progressVolumnRingtone)).getProgress());
    }

    @Test
    public void launchersStartConfiguredAppOrPicker() {
        // The clock preference holds the package and class joined by a colon, and is launched as
        // that component.
        prefs.setCurrentClockApp("com.example.clock:com.example.clock.Main");
        assertEquals(new ComponentName("com.example.clock", "com.example.clock.Main"),
                launch(R.id.imgClock, false).getComponent());
        // The calculator tap and the fourth favourite slot open the app picker with types 2 and 8,
        // and a long press on the camera opens it with type 3. Favourite slots 1 to 4 use types 5
        // to 8.
        assertPicker(2, launch(R.id.imgCalculator, false));
        assertPicker(3, launch(R.id.imgCamera, true));
        assertPicker(8, launch(R.id.imgFavoriteApp4, false));
        // Before a player is stored, the music button opens SelectMusicPlayerActivity; once the
        // stored package has a launcher activity, the button starts that activity.
        assertEquals(SelectMusicPlayerActivity.class.getName(),
                launch(R.id.imgSongPlayer, false).getComponent().getClassName());
        ComponentName player = new ComponentName("com.example.player", "com.example.player.Main");
        // A MAIN activity in the LAUNCHER category makes the package launchable, so the music
        // button can start it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, launcher);
        prefs.setObservedMusicPlayer("com.example.player");
        assertEquals(player, launch(R.id.imgSongPlayer, false).getComponent());
        // Long presses on Wi-Fi and Bluetooth open their system settings screens instead of
        // toggling.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, launch(R.id.imgWifi, true).getAction());
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, launch(R.id.imgBluetooth, true).getAction());

        // Without a Wi-Fi settings screen the panel stays, and releasing the long press toggles nothing.
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        // With activity checks on, starting an activity that nothing resolves throws, and no Wi-Fi
        // settings screen is registered here.
        shadowOf(app).checkActivities(true);
        open();
        hold(R.id.imgWifi);
        assertTrue(panelShown());
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void musicKeysAndPlayerMetadata() {
        open();
        // The expected key sequence is PREVIOUS, then PLAY while no music is active and PAUSE once
        // it is, then NEXT. The play button shows the pause icon after playing and the play icon
        // after pausing.
        click(R.id.previous_btn);
        click(R.id.play_or_pause_btn);
        assertEquals(R.drawable.ic_pause, icon(R.id.play_or_pause_btn));
        shadowOf(am).setIsMusicActive(true);
        click(R.id.play_or_pause_btn);
        assertEquals(R.drawable.ic_play, icon(R.id.play_or_pause_btn));
        click(R.id.next_btn);
        List<Integer> codes = new ArrayList<>();
        for (KeyEvent e : shadowOf(am).getDispatchedMediaKeyEvents()) {
            codes.add(e.getKeyCode());
        }
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT), codes);

        // The metadata broadcast reaches the service's receiver, which stores the title and fills
        // in the panel's song and artist text.
        app.sendBroadcast(new Intent("com.android.music.metachanged")
                .putExtra("track", "Blue Song").putExtra("artist", "The Band"));
        // Broadcasts are delivered on the main looper, so it must run before the checks.
        AppDriver.idle();
        assertEquals("Blue Song", prefs.getCurrentSongTitle());
        assertEquals("Blue Song", ((TextView) v(R.id.song_title)).getText().toString());
        assertEquals("The Band", ((TextView) v(R.id.artist_title)).getText().toString());
    }

    @Test
    public void backOrBackgroundTapSlidesOutByOpeningSideThenRemoves() {
        AppDriver.setCanWriteSettings(true);
        // The panel is opened directly with SWIPE_LEFT and no edge is shown, so once the panel
        // goes the service shows nothing and is not running.
        service.edgeController.showPanelControl(Constants.SWIPE_ACTION.SWIPE_LEFT);
        AppDriver.idle();
        p = AppDriver.window(PanelControl.class);
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back slides the content out to the left along x while the panel window is still
        // attached; the window is removed only after the looper runs the rest.
        float[] m = exitShift();
        assertTrue(m[Matrix.MTRANS_X] < 0 && m[Matrix.MTRANS_Y] == 0);
        assertTrue(panelShown());
        AppDriver.idle();
        assertFalse(panelShown());
        assertFalse(service.isServiceRunning());
        service.hidePanelControl(); // a second hide finds nothing to remove

        open();
        // A tap on the background of a panel opened by SWIPE_UP slides it down along y before
        // removing it.
        v(R.id.layout_panel_control).performClick();
        m = exitShift();
        assertTrue(m[Matrix.MTRANS_Y] > 0 && m[Matrix.MTRANS_X] == 0);
        AppDriver.idle();
        assertFalse(panelShown());
    }

    private void open() {
        // openPanel grants write-settings access first, so the panel opens rather than asking
        // MainActivity for that access.
        p = AppDriver.openPanel(service, PanelControl.class);
        assertNotNull(p);
    }

    private View v(int id) {
        return p.findViewById(id);
    }

    private void click(int id) {
        v(id).performClick();
        AppDriver.idle();
    }

    private void back() {
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.idle();
    }

    private boolean panelShown() {
        return AppDriver.window(PanelControl.class) != null;
    }

    private int icon(int id) {
        // getCreatedFromResId reads the resource id the shown drawable was loaded from, so icons
        // are compared by id.
        return shadowOf(((ImageView) v(id)).getDrawable()).getCreatedFromResId();
    }

    /** Opens a fresh panel, clicks or long-presses the view, checks the panel went away. */
    private Intent launch(int id, boolean longPress) {
        // A previous launch closed the panel, so each launch starts from a fresh one.
        if (!panelShown()) {
            open();
        }
        if (longPress) {
            v(id).performLongClick();
        } else {
            v(id).performClick();
        }
        AppDriver.idle();
        assertFalse(panelShown());
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // start.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertPicker(int type, Intent intent) {
        assertEquals(AppLauncherActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("select_app_type", -1));
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Drags a slider to the given fraction of its height from the top. */
    private void drag(int id, float fromTop) {
        View c = v(id);
        float y = c.getY() + c.getHeight() * fromTop;
        touch(c, MotionEvent.ACTION_DOWN, y);
        touch(c, MotionEvent.ACTION_MOVE, y);
        touch(c, MotionEvent.ACTION_UP, y);
        AppDriver.idle();
    }

    /** Presses a slider and holds it past the long-press timeout. */
    private void hold(int id) {
        View c = v(id);
        touch(c, MotionEvent.ACTION_DOWN, c.getY());
        // Idling 100 ms past the long-press timeout lets the long-press callback run before UP
        // arrives.
        idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        touch(c, MotionEvent.ACTION_UP, c.getY());
        AppDriver.idle();
    }

    private static void touch(View c, int action, float y) {
        long t = SystemClock.uptimeMillis();
        c.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, y, 0));
    }

    /** Runs a few frames of the exit slide and returns how far it has moved the panel's content. */
    private float[] exitShift() {
        // Four queued tasks start the exit animation and advance it, so the transformation read at
        // the current animation time shows a nonzero shift.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Transformation t = new Transformation();
        v(R.id.layout_panel).getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return m;
    }
}
