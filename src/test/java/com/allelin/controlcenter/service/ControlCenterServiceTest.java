/*
 * Robolectric tests that drive MainActivity's rows and switches against a real
 * ControlCenterService, whose LocalBinder AppDriver hands to bindService. The tests then check the
 * service state, the stored preferences and the overlay windows. Other tests tap the edge window
 * to check vibration and which side the panel slides in from. They also replay a configuration
 * change to check that the panel is rebuilt, and check how the start flag combines with the stored
 * running state.
 */
package com.allelin.controlcenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.CompoundButton;

import com.allelin.controlcenter.AppDriver;
import com.allelin.controlcenter.ControlApplication;
import com.allelin.controlcenter.R;
import com.allelin.controlcenter.receiver.TouchCallReceiver;
import com.allelin.controlcenter.utils.ControlServiceConnectionUtils;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.view.MainActivity;
import com.allelin.controlcenter.view.customview.EdgeControl;
import com.allelin.controlcenter.view.customview.PanelControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** MainActivity's service-backed switches, the panel re-layout on rotation and the start flag. */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterServiceTest {
    private Application app;
    private PreferenceAndUtils prefs;

    @Before
    @After
    public void reset() {
        // MainActivity.service and serviceBinder are statics that outlive a test, so they are
        // cleared both before and after each one; otherwise one test's bound service could reach
        // the next test's MainActivity.
        MainActivity.service = null;
        ControlServiceConnectionUtils.serviceBinder = null;
        app = AppDriver.app();
        prefs = ControlApplication.getApplication(app).getAppComponent().preferenceUtils();
    }

    @Test
    public void serviceItemAndSwitchStartAndStopIt() {
        // The test starts from stopped, so the row click must be what turns the service on.
        prefs.setServiceRunningState(false);
        ControlCenterService service = AppDriver.createService();
        MainActivity a = main();
        CompoundButton sw = a.findViewById(R.id.enable_service_switch);
        // Clicking the row rather than the switch starts the service. The edge overlay appears,
        // and the switch and stored state follow.
        AppDriver.click(a, R.id.enable_service_item);
        assertTrue(service.isServiceRunning());
        assertNotNull(AppDriver.window(EdgeControl.class));
        assertTrue(sw.isChecked());
        assertTrue(prefs.getServiceRunningState());
        // The switch is pressed before its click, as a real touch would leave it; every switch
        // click in these tests is done this way.
        sw.setPressed(true);
        sw.performClick();
        assertFalse(service.isServiceRunning());
        assertNull(AppDriver.window(EdgeControl.class));
        assertFalse(sw.isChecked());
        assertFalse(prefs.getServiceRunningState());
    }

    @Test
    public void notificationItemShowsItAndItsTapOpensPanel() throws Exception {
        prefs.setNotificationState(false);
        ControlCenterService service = AppDriver.createService();
        service.startControlService(false);
        MainActivity a = main();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // With the preference off, no notification is posted yet, so index 0 below is the one the
        // row click posts.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        AppDriver.click(a, R.id.enable_notification_item);
        assertTrue(prefs.getNotificationState());
        Notification n = shadowOf(nm).getAllNotifications().get(0);

        AppDriver.setCanWriteSettings(true);
        // Cleared so that getNextStartedService below returns the intent the receiver starts, not
        // services started earlier.
        shadowOf(app).clearStartedServices();
        n.contentIntent.send();
        // The pending intent's saved intent is handed to TouchCallReceiver directly, and the
        // receiver is expected to start the service with the startpanel action.
        new TouchCallReceiver().onReceive(app, shadowOf(n.contentIntent).getSavedIntent());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AppDriver.START_PANEL, start.getAction());
        assertEquals(ControlCenterService.class.getName(), start.getComponent().getClassName());
        // The started intent is delivered to the service by hand, then the looper runs so the
        // panel window gets added.
        service.onStartCommand(start, 0, 2);
        AppDriver.idle();
        assertNotNull(AppDriver.window(PanelControl.class));

        View sw = a.findViewById(R.id.enable_notification_switch);
        sw.setPressed(true);
        sw.performClick();
        assertFalse(prefs.getNotificationState());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void serviceAndNotificationRowsBeforeTheBindStoreOnlyThePreference() {
        // The stored state starts true, so the later row click visibly flips it to false.
        prefs.setNotificationState(true);
        MainActivity a = main(); // no binder handed over: the bind has not completed
        CompoundButton sw = a.findViewById(R.id.enable_service_switch);
        // Without a bound service, the row and then the switch are clicked, and the switch ends
        // unchecked.
        AppDriver.click(a, R.id.enable_service_item);
        sw.setPressed(true);
        sw.performClick();
        assertFalse(sw.isChecked());
        // The notification row flips the stored true to false. Each later switch click flips it
        // again, to true and then back to false.
        AppDriver.click(a, R.id.enable_notification_item);
        assertFalse(prefs.getNotificationState());
        View n = a.findViewById(R.id.enable_notification_switch);
        n.setPressed(true);
        n.performClick();
        assertTrue(prefs.getNotificationState());
        n.performClick();
        assertFalse(prefs.getNotificationState());
    }

    @Test
    public void lockScreenItemStoresAndRebuildsEdge() {
        ControlCenterService service = AppDriver.createService();
        // The true flag forces the start whatever the stored running state is, so an edge window
        // exists to compare against.
        service.startControlService(true);
        View edge = AppDriver.window(EdgeControl.class);
        MainActivity a = main();
        // The lock-screen row stores false and rebuilds the edge, so a different EdgeControl
        // instance replaces the old one.
        AppDriver.click(a, R.id.show_lockscr_item);
        assertFalse(prefs.getShowOnLockScrState());
        View now = AppDriver.window(EdgeControl.class);
        assertNotNull(now);
        assertNotSame(edge, now);
    }

    @Test
    public void vibrateItemStoresAndEdgeTouchVibrates() {
        AppDriver.createService().startControlService(true);
        MainActivity a = main();
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // Before the row is clicked a tap must not vibrate. After the click the stored flag is on,
        // and a tap vibrates for 200 ms.
        tapEdge();
        assertFalse(shadowOf(vibrator).isVibrating());
        AppDriver.click(a, R.id.vibrate_item);
        assertTrue(prefs.getVibrateState());
        tapEdge();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void touchToOpenItemStoresAndEdgeTapOpensPanelAwayFromEdge() {
        // Write-settings permission is granted first, as AppDriver.openPanel also does before a
        // panel is opened.
        AppDriver.setCanWriteSettings(true);
        ControlCenterService service = AppDriver.createService();
        service.startControlService(true);
        MainActivity a = main();
        tapEdge();
        // Touch-to-open is still off, so a tap must not add a panel.
        assertNull(AppDriver.window(PanelControl.class));
        AppDriver.click(a, R.id.touch_open_item);
        assertTrue(prefs.getTouchToOpenState());
        // bottom -> SWIPE_UP (enters from below), right -> SWIPE_LEFT, left -> SWIPE_RIGHT
        int[] sides = {Gravity.BOTTOM, Gravity.RIGHT, Gravity.LEFT};
        // "0.0,100.0" means the panel starts one full parent height below its place and slides up;
        // "100.0,0.0" and "-100.0,0.0" start it one parent width to the right and to the left.
        String[] from = {"0.0,100.0", "100.0,0.0", "-100.0,0.0"};
        for (int i = 0; i < sides.length; i++) {
            prefs.setEdgeGravity(sides[i]);
            // Refreshing applies the new gravity to the edge window before the tap.
            service.refreshEdgeControl();
            tapEdge();
            assertEquals(from[i], opensFrom(AppDriver.window(PanelControl.class)));
            // Hidden so the next pass finds only the newly opened panel, since window() returns
            // the first match.
            service.hidePanelControl();
        }
    }

    @Test
    public void configurationChangeReplacesShownPanel() {
        ControlCenterService service = AppDriver.createService();
        // openPanel grants the permission and sends the startpanel action, so a panel is shown
        // before the configuration change.
        PanelControl old = AppDriver.openPanel(service, PanelControl.class);
        // Even an unchanged copy of the current configuration makes the service rebuild the shown
        // panel and remove the old window.
        service.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        PanelControl now = AppDriver.window(PanelControl.class);
        assertNotNull(now);
        assertNotSame(old, now);
        assertFalse(AppDriver.windows().contains(old));
    }

    @Test
    public void startFlagHonoursStoredStateUnlessForced() {
        prefs.setServiceRunningState(false);
        ControlCenterService service = AppDriver.createService();
        service.onStartCommand(null, 0, 1); // sticky restart: startControlService(false)
        assertFalse(service.isServiceRunning());
        assertNull(AppDriver.window(EdgeControl.class));
        // true overrides the stored false.
        service.startControlService(true);
        assertTrue(service.isServiceRunning());
        // Stopped again, so the next start decides from the stored state alone.
        service.stopControlService();
        prefs.setServiceRunningState(true);
        // With the stored state true, a false flag no longer blocks the start, so the service runs
        // and the edge shows.
        service.startControlService(false);
        assertTrue(service.isServiceRunning());
        assertNotNull(AppDriver.window(EdgeControl.class));
    }

    private static MainActivity main() {
        // setup runs the activity through resume. Idling then lets posted work, such as the bind
        // callback, finish before the test clicks.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.idle();
        return a;
    }

    /** DOWN+UP on the edge window, then past the double-tap timeout so the tap is confirmed. */
    private static void tapEdge() {
        // The edge is looked up on each call because some tests rebuild it.
        View edge = AppDriver.window(EdgeControl.class);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart, so the gesture reads as a short tap.
        edge.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        edge.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
    }

    /** The panel's entry offset "x,y" at the start of its open animation, in a 100x100 parent. */
    private static String opensFrom(View panel) {
        Animation anim = panel.findViewById(R.id.layout_panel).getAnimation();
        // The panel is set to 10x10 inside a 100x100 parent. The expected offsets of 100 therefore
        // show that the open animation's start is measured relative to the parent.
        anim.initialize(10, 10, 100, 100);
        Transformation t = new Transformation();
        // Sampling at max(startTime, 0) reads the first frame even when the start time is still
        // START_ON_FIRST_FRAME, which is -1.
        anim.getTransformation(Math.max(anim.getStartTime(), 0), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // Only the translation entries of the matrix are read; for example, "0.0,100.0" is a panel
        // that starts one parent height below its place.
        return m[Matrix.MTRANS_X] + "," + m[Matrix.MTRANS_Y];
    }
}
