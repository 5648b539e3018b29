/*
 * Drives EdgeControl two ways. A touch fling on the edge window the service shows opens the panel
 * only once write-settings access is granted. Direct onFling calls on a bare edge check which
 * distance and velocity pairs count as a swipe, and which direction each one gives.
 */
package com.allelin.controlcenter.view.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.allelin.controlcenter.AppDriver;
import com.allelin.controlcenter.ControlApplication;
import com.allelin.controlcenter.R;
import com.allelin.controlcenter.service.ControlCenterService;
import com.allelin.controlcenter.utils.Constants;
import com.allelin.controlcenter.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fling on the edge window opens the panel, and the fling rules behind it. */
@RunWith(RobolectricTestRunner.class)
public class EdgeControlTest {

    @Test
    public void edgeSwipeOpensPanelOrAsksForWriteSettings() {
        Application app = AppDriver.app();
        // The gravity is stored before the edge is shown because the edge is built from the stored
        // settings; startControlService(true) then shows it whatever the stored running state is.
        ControlApplication.getApplication(app).getAppComponent().preferenceUtils().setEdgeGravity(Gravity.RIGHT);
        ControlCenterService service = AppDriver.createService();
        service.startControlService(true);

        // Without write-settings access, the swipe opens no panel and starts MainActivity with the
        // request flag instead.
        AppDriver.setCanWriteSettings(false);
        flingOnEdge(-150, 0);
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(ask.getBooleanExtra("request_main_activity_write_settings", false));
        assertNull(AppDriver.window(PanelControl.class));

        AppDriver.setCanWriteSettings(true);
        flingOnEdge(-150, 0);
        // SWIPE_LEFT's animation: the panel enters from the right
        Animation anim = AppDriver.window(PanelControl.class).findViewById(R.id.layout_panel).getAnimation();
        // The view is 10x10 inside a 100x100 parent, so a translation of 100 at the first frame is
        // one full parent width to the right.
        anim.initialize(10, 10, 100, 100);
        Transformation t = new Transformation();
        // An unstarted animation has a negative start time, so clamping it to 0 evaluates the
        // first frame.
        anim.getTransformation(Math.max(anim.getStartTime(), 0), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        assertEquals("100.0,0.0", m[Matrix.MTRANS_X] + "," + m[Matrix.MTRANS_Y]);
    }

    @Test
    public void flingNeedsLargerAxisAndBothThresholdsAbove50() {
        EdgeControl edge = new EdgeControl(AppDriver.app(), Gravity.BOTTOM, 220, Color.RED);
        StringBuilder out = new StringBuilder();
        edge.setGestureListener(new EdgeControl.GestureListener() {
            @Override
            public void onTouchEdge() {
            }

            @Override
            public void onSwipe(Constants.SWIPE_ACTION action) {
                // substring(6) drops the SWIPE_ prefix, leaving RIGHT, LEFT, UP or DOWN.
                out.append(action.name().substring(6));
            }
        });
        // The larger of |dx| and |dy| picks the axis, and a tie goes vertical, so {60, 60} gives
        // DOWN. Both the distance and the velocity on that axis must then exceed 50: 51 passes, 50
        // fails. {80, 60, 10, 500} fails on its slow horizontal velocity despite vy 500.
        float[][] flings = { // dx, dy, vx, vy
                {80, -30, 120, 0}, {-80, 10, -120, 0}, {10, -80, 0, -120}, {60, 60, 120, 120},
                {51, 0, 51, 0}, {50, 0, 500, 0}, {200, 0, 50, 0}, {0, 50, 0, 500}, {0, -200, 0, -50},
                {80, 60, 10, 500}};
        for (float[] f : flings) {
            boolean used = edge.onGestureListener.onFling(at(0, 0), at(f[0], f[1]), f[2], f[3]);
            out.append(used ? "+ " : "- ");
        }
        // A null start event is not taken as a swipe.
        out.append(edge.onGestureListener.onFling(null, at(0, -200), 0, -500) ? "+" : "-");
        assertEquals("RIGHT+ LEFT+ UP+ DOWN+ RIGHT+ - - - - - -", out.toString());
    }

    private static MotionEvent at(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
    }

    /** A fling on the edge window: DOWN, MOVEs 10 ms apart, UP. */
    private static void flingOnEdge(float dx, float dy) {
        View edge = AppDriver.window(EdgeControl.class);
        long t = SystemClock.uptimeMillis();
        // Five 10 ms steps move a dx of -150 by 30 px each, ending 150 px left within 50 ms, far
        // past both thresholds.
        edge.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        for (int k = 1; k <= 5; k++) {
            edge.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k,
                    k < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 200 + dx * k / 5, 200 + dy * k / 5, 0));
        }
        AppDriver.idle();
    }
}
