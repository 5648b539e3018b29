/*
 * Robolectric test of the app's launch path. It resolves the activity that answers the launcher
 * intent in this package, starts it, and advances the main looper two seconds. It then starts
 * whatever activity the first one asked for and checks that this is MainActivity. It also prints
 * the names of both activities and the visible texts of the final screen, gathered by a recursive
 * walk of the view tree.
 */
package com.allelin.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelin.controlcenter.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: resolves the launcher activity from the manifest, starts it, lets the splash
 * hand over, and prints the screen that shows with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAppTest {

    @Test
    public void launcherReachesSettingsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The class is resolved rather than named, so the test follows the manifest's launcher
        // entry. If no activity matches, launcher is null and the test fails at the next line.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started: " + splash.getClass().getSimpleName());

        // Runs any start the first activity posted within two seconds of looper time. If none ran,
        // next is null and the following line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the tasks the second activity posted during setup before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Showing: " + screen.getClass().getSimpleName() + " " + texts);
        assertEquals(MainActivity.class, screen.getClass());
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only shown, non-empty TextViews count, so hidden rows and blank labels are left out.
        // Buttons count too, since they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The walk is depth-first with children in index order, so texts come out in view-tree
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
