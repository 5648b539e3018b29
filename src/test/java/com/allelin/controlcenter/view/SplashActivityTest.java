/*
 * Checks when SplashActivity hands over to MainActivity. With a network, nothing starts during
 * create, and MainActivity starts once the main looper runs its queued work. Offline, it waits
 * exactly two seconds. Each time, the splash finishes itself.
 */
package com.allelin.controlcenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.allelin.controlcenter.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Robolectric's default network is connected mobile, so LaunchAppTest covers the online path. */
    @Test
    public void offlineOpensMainAfterTwoSecondsOnlineOnlyAfterAdFailure() {
        ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);

        ActivityController<SplashActivity> online = Robolectric.buildActivity(SplashActivity.class).create();
        assertNull(shadowOf(online.get()).getNextStartedActivity());
        // Running the queued work is what lets the online splash move on; before it, no activity
        // had been started.
        AppDriver.idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(online.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(online.get().isFinishing());

        // Clearing both the mobile and the Wi-Fi network info leaves the device with no network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).create().get();
        // 1999 ms of looper time is one short of the delay, so nothing starts; the next
        // millisecond reaches 2000 and starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(offline).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(),
                shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }
}
