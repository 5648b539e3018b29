/*
 * Checks the music player picker. Apps that handle viewing audio are listed as rows with a name
 * and a radio button, and the row for the package saved as observed_player starts checked. Picking
 * another row writes its package to that key and moves the check. Picks are made both by clicking
 * a row's name and by a touch on its radio button.
 */
package com.allelin.controlcenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.allelin.controlcenter.AppDriver;
import com.allelin.controlcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SelectMusicPlayerActivityTest {

    private static void player(String pkg, String label) throws Exception {
        ComponentName cn = new ComponentName(pkg, pkg + ".Player");
        shadowOf(AppDriver.app().getPackageManager()).addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW, "audio/*");
        shadowOf(AppDriver.app().getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    private static RadioButton radio(View row) {
        return row.findViewById(R.id.music_item_radio);
    }

    /** A finger down and up on the view, so it is pressed when it clicks. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.idle();
    }

    @Test
    public void tappingAPlayerStoresItAsObserved() throws Exception {
        player("com.example.alpha", "Alpha Player");
        player("com.example.beta", "Beta Player");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        // Beta is saved before the screen starts, so the list must open with Beta checked.
        prefs.edit().putString("observed_player", "com.example.beta").commit();
        SelectMusicPlayerActivity activity = Robolectric.buildActivity(SelectMusicPlayerActivity.class).setup().get();
        AppDriver.idle();
        RecyclerView list = activity.findViewById(R.id.player_recycler_view);
        assertEquals(2, list.getChildCount());
        View alpha = list.getChildAt(0), beta = list.getChildAt(1);
        // Row order is not checked, so the two rows are swapped if the first is not Alpha's.
        if (!"Alpha Player".equals(((TextView) alpha.findViewById(R.id.music_item_name)).getText().toString())) {
            View swap = alpha; alpha = beta; beta = swap;
        }
        assertTrue(radio(beta).isChecked());
        assertFalse(radio(alpha).isChecked());

        alpha.findViewById(R.id.music_item_name).performClick();
        // Clicking the name stores the bare package and moves the check to Alpha's radio only.
        assertEquals("com.example.alpha", prefs.getString("observed_player", null));
        assertTrue(radio(alpha).isChecked());
        assertFalse(radio(beta).isChecked());

        // Tapping Beta's radio, not its name, switches the stored package back.
        tap(radio(beta));
        assertEquals("com.example.beta", prefs.getString("observed_player", null));
        assertTrue(radio(beta).isChecked());
        assertFalse(radio(alpha).isChecked());

        // The home item finishes the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
