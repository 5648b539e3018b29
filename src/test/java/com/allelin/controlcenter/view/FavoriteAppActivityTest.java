/*
 * Checks that a favourite slot is filled through the app picker. Clicking the third slot's
 * container starts AppLauncherActivity for a result, and the result handler writes favorite_app_3
 * and sets the slot's icon. An OK result stores the app_package string and shows the icon
 * registered for its package. A cancelled result stores an empty string and restores the add icon.
 */
package com.allelin.controlcenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.allelin.controlcenter.AppDriver;
import com.allelin.controlcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FavoriteAppActivityTest {

    @Test
    public void pickedAppFillsTheSlotAndCancelClearsIt() {
        Drawable icon = new ColorDrawable(0xFF00FF00);
        // The icon is registered under the bare package name, while the result joins package and
        // class with a colon, so the slot gets this same drawable only by looking up the part
        // before the colon.
        shadowOf(AppDriver.app().getPackageManager()).setApplicationIcon("com.example.maps", icon);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        FavoriteAppActivity activity = Robolectric.buildActivity(FavoriteAppActivity.class).setup().get();
        ImageView slot = activity.findViewById(R.id.favorite_ic_3);

        AppDriver.click(activity, R.id.favorite_container_3);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AppLauncherActivity.class.getName(), picker.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("app_package", "com.example.maps:com.example.maps.Main"));
        assertEquals("com.example.maps:com.example.maps.Main", prefs.getString("favorite_app_3", null));
        assertSame(icon, slot.getDrawable());

        // The cancelled result answers the same request, so the slot that was just filled is the
        // one cleared.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", prefs.getString("favorite_app_3", null));
        assertEquals(R.drawable.ic_add, shadowOf(slot.getDrawable()).getCreatedFromResId());
    }
}
