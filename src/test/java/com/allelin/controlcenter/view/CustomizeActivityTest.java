/*
 * Exercises the edge customisation screen while a control service runs, so slider changes can be
 * checked on the live EdgeControl window as well as in the default preferences. Setup stores a new
 * service in MainActivity's static service field, starts it and builds the screen; teardown clears
 * that field. Sliders are driven through drag, which sets progress and can send the stop-tracking
 * callback that saves. Colour changes come from key presses on the colour bar.
 */
package com.allelin.controlcenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.allelin.controlcenter.AppDriver;
import com.allelin.controlcenter.R;
import com.allelin.controlcenter.view.customview.EdgeControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** xhdpi, so that dp and px differ. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CustomizeActivityTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
    private ActivityController<CustomizeActivity> controller;

    @Before
    public void startServiceAndScreen() {
        MainActivity.service = AppDriver.createService();
        MainActivity.service.startControlService(true);
        controller = Robolectric.buildActivity(CustomizeActivity.class).setup();
        AppDriver.idle();
    }

    @After
    public void clearService() {
        MainActivity.service = null;
    }

    private static WindowManager.LayoutParams edge() {
        // Casts the EdgeControl window's layout params so x, width and gravity can be read as the
        // window manager holds them.
        return (WindowManager.LayoutParams) AppDriver.window(EdgeControl.class).getLayoutParams();
    }

    private static int edgeColor() {
        // The edge image's background is a GradientDrawable whose default colour is the colour
        // currently shown.
        GradientDrawable d = (GradientDrawable) AppDriver.window(EdgeControl.class).edgeImage.getBackground();
        return d.getColor().getDefaultColor();
    }

    /** Drags the stand-in IndicatorSeekBar's inner SeekBar to progress, and releases it if asked. */
    private void drag(int id, int progress, boolean release) {
        // The progress is set on the first child of the bar's container; without the release flag,
        // only the progress-change path runs.
        SeekBar bar = (SeekBar) ((ViewGroup) controller.get().findViewById(id)).getChildAt(0);
        bar.setProgress(progress);
        if (release) {
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        }
    }

    @Test
    public void sideRebuildsAndBarsMoveAndResizeTheLiveEdge() {
        int step = AppDriver.app().getResources().getDisplayMetrics().widthPixels / 100;
        drag(R.id.position_seekbar, 70, false);
        // Position 70 is 20 steps right of the centre value 50. Moving without releasing already
        // updates the window but writes nothing.
        assertEquals(20 * step, edge().x);
        assertFalse(prefs.contains("edge_position"));
        drag(R.id.position_seekbar, 70, true);
        assertEquals(70, prefs.getInt("edge_position", 0));
        // Releasing saves both the raw progress and the derived pixel offset.
        assertEquals(20 * step, prefs.getInt("edge_position_x", 0));

        drag(R.id.size_seekbar, 30, false);
        // The width 60 is twice the progress 30, matching the xhdpi density of 2, and again
        // nothing is stored until release.
        assertEquals(60, edge().width);
        assertFalse(prefs.contains("edge_width_horizontal"));
        drag(R.id.size_seekbar, 30, true);
        assertEquals(60, prefs.getInt("edge_width_horizontal", 0));

        RuntimeEnvironment.setQualifiers("+land"); // a rotation: the position steps follow the new width
        // The service is told about the new configuration directly; later drags use landStep, so
        // 80 maps to (80 - 50) * landStep.
        MainActivity.service.onConfigurationChanged(AppDriver.app().getResources().getConfiguration());
        int landStep = AppDriver.app().getResources().getDisplayMetrics().widthPixels / 100;
        assertNotEquals(step, landStep);
        drag(R.id.position_seekbar, 80, false);
        assertEquals(30 * landStep, edge().x);

        EdgeControl before = AppDriver.window(EdgeControl.class);
        // Choosing a side stores its gravity and replaces the edge window with a new instance,
        // leaving exactly one EdgeControl attached.
        controller.get().findViewById(R.id.radio_right).performClick();
        AppDriver.idle();
        assertEquals(Gravity.RIGHT, prefs.getInt("edge_gravity", 0));
        assertEquals(1, AppDriver.windows().stream().filter(v -> v instanceof EdgeControl).count());
        assertNotSame(before, AppDriver.window(EdgeControl.class));
        assertEquals(Gravity.RIGHT, edge().gravity);
    }

    @Test
    public void colourPreviewsLiveSaveStoresAndLeavingReverts() {
        CustomizeActivity activity = controller.get();
        SeekBar colourBar = (SeekBar) ((ViewGroup) activity.findViewById(R.id.color_seekbar)).getChildAt(0);
        int before = edgeColor();
        // Saving before any change stores the colour already shown and an alpha of 220.
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals(before, prefs.getInt("edge_color", 0));
        assertEquals(220, prefs.getInt("edge_alpha", 0));
        // A D-pad right press moves the colour bar, which recolours the live edge at once.
        colourBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        int saved = edgeColor();
        assertNotEquals(before, saved);
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals(saved, prefs.getInt("edge_color", 0));

        colourBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertNotEquals(saved, edgeColor());
        // Pausing and stopping with an unsaved change puts the edge back to the last saved colour.
        controller.pause().stop();
        assertEquals(saved, edgeColor());

        // The home item starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, while back only finishes
        // the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
