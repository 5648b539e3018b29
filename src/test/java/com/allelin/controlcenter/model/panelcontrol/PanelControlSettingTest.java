/*
 * Tests PanelControlSetting against the test app's real Settings.System store and preference
 * object. One test drives each timeout level into SCREEN_OFF_TIMEOUT, then reads each millisecond
 * value back into the stored level, including a value that has no level. The other test feeds
 * malformed launch values and checks three things: nothing starts, an empty camera value opens the
 * app picker, and a package:class value starts that component.
 */
package com.allelin.controlcenter.model.panelcontrol;

import static android.provider.Settings.System.SCREEN_OFF_TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;

import com.allelin.controlcenter.ControlApplication;
import com.allelin.controlcenter.utils.Constants.TIMEOUT_LEVEL;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.view.AppLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the panel's timeout picker and app launchers, on the setting model as the panel gets it. */
@RunWith(RobolectricTestRunner.class)
public class PanelControlSettingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = app.getContentResolver();
    private final PreferenceAndUtils prefs =
            ControlApplication.getApplication(app).getAppComponent().preferenceUtils();
    /**
     * setting is built on the same prefs object the test reads, so levels and launch values it
     * stores can be checked through prefs.
     */
    private final PanelControlSetting setting = new PanelControlSetting(app, prefs);

    @Test
    public void timeoutLevelsMapToMillisAndBack() {
        TIMEOUT_LEVEL[] levels = {TIMEOUT_LEVEL.TIMEOUT_15s, TIMEOUT_LEVEL.TIMEOUT_30s, TIMEOUT_LEVEL.TIMEOUT_1m,
                TIMEOUT_LEVEL.TIMEOUT_2m, TIMEOUT_LEVEL.TIMEOUT_10m, TIMEOUT_LEVEL.TIMEOUT_30m};
        // Same order as levels, from 15 s to 30 min in milliseconds; for example, TIMEOUT_2m is 2
        // × 60 × 1000 = 120000.
        int[] millis = {15000, 30000, 60000, 120000, 600000, 1800000};
        for (int i = 0; i < levels.length; i++) {
            setting.setScreenTimeout(levels[i]);
            assertEquals(millis[i], Settings.System.getInt(cr, SCREEN_OFF_TIMEOUT, -1));
        }
        for (int i = 0; i < levels.length; i++) {
            Settings.System.putInt(cr, SCREEN_OFF_TIMEOUT, millis[i]);
            // Called for its side effect: it stores in prefs the level that matches the current
            // system timeout.
            setting.getCurrentSettingState();
            assertEquals(levels[i].toString(), prefs.getScreenTimeoutLevel());
        }
        // 300000 ms is five minutes, which matches no level, so the stored level falls back to
        // TIMEOUT_DEFAULT.
        Settings.System.putInt(cr, SCREEN_OFF_TIMEOUT, 300000);
        setting.getCurrentSettingState();
        assertEquals(TIMEOUT_LEVEL.TIMEOUT_DEFAULT.toString(), prefs.getScreenTimeoutLevel());
    }

    @Test
    public void launchValuesNeedExactlyPackageAndClass() {
        // A three-part value, then a one-part value, then a three-part favorite: each is rejected
        // without starting anything.
        prefs.setCurrentClockApp("a:b:c");
        setting.goToClockApp();
        assertNull(nextStarted());
        prefs.setCurrentCalculatorApp("pkg");
        setting.goToCalculatorApp();
        assertNull(nextStarted());
        prefs.setFavoriteApp3("a:b:c");
        setting.openFavoriteApp(7);
        assertNull(nextStarted());

        // An empty value is handled unlike a malformed one. It opens AppLauncherActivity to pick a
        // camera app, with 3 as the select_app_type extra.
        prefs.setCurrentCameraApp("");
        setting.goToCameraApp();
        Intent picker = nextStarted();
        assertEquals(AppLauncherActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(3, picker.getIntExtra("select_app_type", -1));

        // Index 6 reads the value stored by setFavoriteApp2, as the started component shows. The
        // value splits at the colon into package and class.
        prefs.setFavoriteApp2("com.example.app:com.example.app.Main");
        setting.openFavoriteApp(6);
        assertEquals(new ComponentName("com.example.app", "com.example.app.Main"), nextStarted().getComponent());
    }

    /**
     * Pops the next started activity intent from the shadow, so each call sees only intents
     * started since the previous call; it returns null when there are none.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
