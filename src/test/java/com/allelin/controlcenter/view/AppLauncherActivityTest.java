/*
 * Drives the app picker screen against a package manager that holds two launchable activities,
 * opening it with a select_app_type extra and reading the rows of its grid. Tests click rows or
 * the back control. They then check the result code, the component returned as app_package, and
 * which default preference key receives it. Each test opens a fresh activity through open, which
 * waits for the grid to fill before any row is searched.
 */
package com.allelin.controlcenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allelin.controlcenter.AppDriver;
import com.allelin.controlcenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherActivityTest {
    /**
     * Components are written as package, colon, class name, the same form the screen returns and
     * stores, so assertions compare against these constants directly.
     */
    private static final String ZETA = "com.example.zeta:com.example.zeta.Main";
    private static final String ALPHA = "com.example.alpha:com.example.alpha.Main";
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());

    @Before
    public void installLauncherApps() {
        install(ZETA, "Zeta");
        install(ALPHA, "Alpha");
    }

    private static void install(String app, String label) {
        // unflattenFromString expects a slash between package and class, so the colon is swapped
        // before parsing.
        ComponentName cn = ComponentName.unflattenFromString(app.replace(':', '/'));
        shadowOf(AppDriver.app().getPackageManager()).addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        // The MAIN and LAUNCHER filter makes each activity resolve as a launchable app; the tests
        // then expect the labels Alpha and Zeta among the rows.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(AppDriver.app().getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    private static AppLauncherActivity open(int type) throws InterruptedException {
        AppLauncherActivity activity = Robolectric.buildActivity(AppLauncherActivity.class,
                new Intent(AppDriver.app(), AppLauncherActivity.class).putExtra("select_app_type", type)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.app_launcher);
        // The grid may still be empty right after setup, so the helper waits until at least one
        // row is attached before returning.
        AppDriver.await(() -> grid.getChildCount() > 0);
        return activity;
    }

    private static View row(Activity activity, String label) {
        RecyclerView grid = activity.findViewById(R.id.app_launcher);
        // Only rows currently attached to the RecyclerView are searched, so a label outside the
        // laid-out children counts as missing and fails with an AssertionError.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.equals(((TextView) grid.getChildAt(i).findViewById(R.id.app_title)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void appsShowSortedAfterNoneAndAPickIsReturnedAndStored() throws Exception {
        AppLauncherActivity activity = open(1);
        assertEquals(activity.getString(R.string.select_clock_app), title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_wheel).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.app_launcher);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.app_title)).getText().toString());
        }
        // The first row is the fixed None entry and is left out of the ordering check. The
        // copy-and-sort comparison then proves that the remaining labels are already in
        // alphabetical order.
        assertEquals("None", labels.get(0));
        List<String> apps = new ArrayList<>(labels.subList(1, labels.size()));
        Collections.sort(apps);
        assertEquals(apps, labels.subList(1, labels.size()));
        assertTrue(apps.contains("Alpha") && apps.contains("Zeta"));

        row(activity, "Zeta").performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(ZETA, shadow.getResultIntent().getStringExtra("app_package"));
        // Type 1 shows the clock title but records the pick under current_lock_app.
        assertEquals(ZETA, prefs.getString("current_lock_app", null));

        activity = open(1);
        // Choosing None cancels the result instead of returning a component.
        row(activity, "None").performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        activity = open(1);
        activity.findViewById(R.id.back_btn_container).performClick();
        AppDriver.idle(); // lets ButterKnife take clicks again
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** select_app_type -> title and preference slot; type 0 only returns the pick. */
    @Test
    public void selectAppTypeChoosesTitleAndSlot() throws Exception {
        // Indexed by select_app_type; index 0 is null because type 0 writes no preference.
        String[] keys = {null, "current_lock_app", "current_calculator_app", "current_camera_app",
                "current_song_player_package", "favorite_app_1", "favorite_app_2", "favorite_app_3", "favorite_app_4"};
        int[] titles = {R.string.select_app_title, R.string.select_clock_app, R.string.select_calculator_app,
                R.string.select_camera_app, R.string.select_music_app};
        for (int type = 0; type <= 8; type++) {
            // Clearing first means getAll below holds only the single write made by this pick.
            prefs.edit().clear().commit();
            AppLauncherActivity activity = open(type);
            // Types 5 to 8 have no title of their own in the array, so they fall back to
            // titles[0], the generic select-app title.
            assertEquals("type " + type, activity.getString(titles[type < 5 ? type : 0]), title(activity));
            row(activity, "Alpha").performClick();
            Map<String, ?> expected = type == 0 ? Collections.emptyMap() : Collections.singletonMap(keys[type], ALPHA);
            assertEquals("type " + type, expected, prefs.getAll());
            assertEquals(ALPHA, shadowOf(activity).getResultIntent().getStringExtra("app_package"));
        }
    }
}
