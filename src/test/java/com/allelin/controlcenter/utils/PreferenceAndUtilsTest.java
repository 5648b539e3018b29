/*
 * Checks two conversions made by the preference helper from the running app component. A stored
 * edge position from 0 to 100 becomes x and y pixel offsets around the screen centre. An integer
 * from the colour slider becomes an ARGB value that changes in blocks of 256. Both tests read and
 * write the helper's real preference store.
 */
package com.allelin.controlcenter.utils;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.allelin.controlcenter.AppDriver;
import com.allelin.controlcenter.ControlApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edge position offsets and the colour slider's blocks. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceAndUtilsTest {
    private final PreferenceAndUtils prefs =
            ControlApplication.getApplication(AppDriver.app()).getAppComponent().preferenceUtils();

    @Test
    public void edgePositionOffsetsUseTruncatedScreenStep() {
        DisplayMetrics dm = new DisplayMetrics();
        AppDriver.app().getSystemService(WindowManager.class).getDefaultDisplay().getMetrics(dm);
        for (int pos : new int[]{0, 33, 50, 100}) {
            prefs.setEdgePosition(pos);
            assertEquals(pos, prefs.getEdgePosition());
            // Position 50 is the centre and gives 0. The step is the screen size divided by 100
            // with integer truncation, so for a 1080-pixel width, position 33 gives (33 - 50) * 10
            // = -170.
            assertEquals((pos - 50) * (dm.widthPixels / 100), prefs.getEdgePositionX());
            assertEquals((pos - 50) * (dm.heightPixels / 100), prefs.getEdgePositionY());
        }
    }

    @Test
    public void colourChangesBlockEvery256() {
        // Each boundary continues the colour of the block before it.
        assertEquals("ff0000ff ff0000ff", argb(255, 256));
        assertEquals("ff00ff00 ff00ff00", argb(511, 512));
        assertEquals("ff00ffff ff00ffff", argb(767, 768));
        assertEquals("ffff0000 ffff0000", argb(1023, 1024));
        assertEquals("ffff00ff ffff00ff", argb(1279, 1280));
        assertEquals("ffffff00 ffffff00", argb(1535, 1536));
        assertEquals("ffffffff ff000000", argb(1791, 1792));
        assertEquals("ff002cd3 ffe81717", argb(300, 1000));
    }

    /**
     * Formats both results as lowercase hex without leading zeros, joined by one space, so each
     * assertion compares two values at once.
     */
    private String argb(int below, int above) {
        return Integer.toHexString(prefs.convertIntToRGB(below)) + " "
                + Integer.toHexString(prefs.convertIntToRGB(above));
    }
}
