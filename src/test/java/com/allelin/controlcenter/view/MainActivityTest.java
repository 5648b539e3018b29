/*
 * Covers MainActivity's list items, menu and dialogs: the panel background picker, outbound links
 * and sharing, permission prompts raised by boolean intent extras, and the quit prompt on back.
 * Each test builds the screen through main, which can add one such extra. Tests drive the
 * MaterialDialog that ShadowDialog reports as latest by pressing its action buttons. Static
 * service and binder fields are cleared after every test so the next one starts without them.
 */
package com.allelin.controlcenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allelin.controlcenter.AppDriver;
import com.allelin.controlcenter.R;
import com.allelin.controlcenter.utils.ControlServiceConnectionUtils;
import com.allelin.controlcenter.view.customview.PanelControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store listing address that rating, the quit dialog's positive button and sharing are all
     * expected to use.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.allelin.controlcenter";

    @After
    public void clearStatics() {
        MainActivity.service = null;
        ControlServiceConnectionUtils.serviceBinder = null;
    }

    /**
     * The extra's name alone selects the prompt; its value is always true.
     */
    private static ActivityController<MainActivity> main(String extra) {
        Intent intent = new Intent(AppDriver.app(), MainActivity.class);
        if (extra != null) {
            intent.putExtra(extra, true);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Idling lets posted work finish before the test reads views or dialogs.
        AppDriver.idle();
        return controller;
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(DialogAction action) {
        // Idles after the click so that work the click posts to the main looper has run before
        // assertions.
        dialog().getActionButton(action).performClick();
        AppDriver.idle();
    }

    private static String title() {
        return dialog().getTitleView().getText().toString();
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow does not load on SDK 35 (it refers to the
     * SDK 36 class WallpaperDescription), so this one stands for a 100x200 wallpaper.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        @Implementation
        protected Drawable getDrawable() {
            return new BitmapDrawable(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888));
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void panelBackgroundChoiceIsStoredAndBlursThePanel() {
        MainActivity activity = main(null).get();

        activity.findViewById(R.id.panel_background_item).performClick();
        AppDriver.idle();
        // The dialog lists exactly the background_items array in order, compared as strings.
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.background_items)),
                Arrays.asList(dialog().getItems().toArray(new CharSequence[0])).stream().map(Object::toString).toList());
        // Index 0 is selected before any choice is stored.
        assertEquals(0, dialog().getSelectedIndex());
        // Clicking the item view at adapter position 1 picks the second option, stored as
        // panel_background 1.
        dialog().getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.idle();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("panel_background", 0));

        // A panel opened from a new service follows the stored choice; with the 100-pixel-wide
        // wallpaper from the shadow, its background bitmap comes out 40 pixels wide.
        PanelControl panel = AppDriver.openPanel(AppDriver.createService(), PanelControl.class);
        Drawable background = panel.findViewById(R.id.layout_panel_control).getBackground();
        assertEquals(40, ((BitmapDrawable) background).getBitmap().getWidth()); // BlurBuilder scales by 0.4
    }

    @Test
    public void linksOpenTheirAddressesAndShareOpensAChooser() {
        MainActivity activity = main(null).get();
        ShadowActivity shadow = shadowOf(activity);
        // Rating shows a thanks toast and opens the store listing with ACTION_VIEW.
        AppDriver.click(activity, R.id.rate_item);
        assertEquals(activity.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        AppDriver.click(activity, R.id.more_apps_item);
        assertEquals("http://play.google.com/store/search?q=pub:Sample Developer",
                shadow.getNextStartedActivity().getDataString());
        AppDriver.click(activity, R.id.privacy_item);
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/policy/", privacy.getDataString());

        // Share wraps a plain text ACTION_SEND intent in a chooser; the text is a recommendation
        // line followed by the store address and a newline.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Let me recommend you this application:\n" + STORE + "\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void permissionPromptsLeadToTheirScreensOrRequest() {
        // Each of the three extras opens a dialog with its own title. The positive button opens
        // the matching settings screen for write settings and do-not-disturb access, and asks for
        // the camera permission at runtime.
        MainActivity activity = main("request_main_activity_write_settings").get();
        assertEquals(activity.getString(R.string.write_settings_title), title());
        press(DialogAction.POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity = main("request_main_activity_dnd_code").get();
        assertEquals(activity.getString(R.string.dnd_settings_title), title());
        press(DialogAction.POSITIVE);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        activity = main("request_main_activity_cam_code").get();
        assertEquals(activity.getString(R.string.cam_settings_title), title());
        press(DialogAction.POSITIVE);
        // The request code and permissions recorded here are fed back below to act out the user's
        // answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));

        // A granted camera permission shows no toast, while a denied one shows
        // cam_permission_denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.cam_permission_denied), ShadowToast.getTextOfLatestToast());
    }

    /** Delivered to the running screen through onNewIntent; declining each prompt explains why. */
    @Test
    public void declinedPromptsOnNewIntentToast() {
        ActivityController<MainActivity> controller = main(null);
        assertNull(ShadowDialog.getLatestDialog());
        String[][] cases = {
                {"request_main_activity_write_settings", "write_settings_title", "settings_permission_denied"},
                {"request_main_activity_dnd_code", "dnd_settings_title", "dnd_permission_denied"},
                {"request_main_activity_cam_code", "cam_settings_title", "cam_permission_denied"}};
        for (String[] c : cases) {
            // newIntent delivers each extra to the already running activity rather than building a
            // new one.
            controller.newIntent(new Intent().putExtra(c[0], true));
            AppDriver.idle();
            assertEquals(string(c[1]), title());
            // Declining shows the denial string paired with that prompt in cases.
            press(DialogAction.NEGATIVE);
            assertEquals(string(c[2]), ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity pops one intent at a time, so null here means no prompt started
        // any screen.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /**
     * Resolves a string resource by name, since the cases table holds names rather than R ids.
     */
    private static String string(String name) {
        Resources res = AppDriver.app().getResources();
        return res.getString(res.getIdentifier(name, "string", AppDriver.app().getPackageName()));
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainActivity quitting = main(null).get();
        // Back only opens the quit dialog; the activity keeps running until the negative button,
        // which quits.
        quitting.onBackPressed();
        AppDriver.idle();
        assertEquals(quitting.getString(R.string.quit_dialog_title), title());
        assertFalse(quitting.isFinishing());
        press(DialogAction.NEGATIVE);
        assertTrue(quitting.isFinishing());

        MainActivity rating = main(null).get();
        rating.onBackPressed();
        AppDriver.idle();
        // The positive button instead opens the store listing, shows the thanks toast and leaves
        // the activity open.
        press(DialogAction.POSITIVE);
        Intent store = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertEquals(rating.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isFinishing());
    }
}
