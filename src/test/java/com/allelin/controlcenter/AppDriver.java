package com.allelin.controlcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;

import com.allelin.controlcenter.service.ControlCenterService;
import com.allelin.controlcenter.utils.LocalBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the app's service as the system would, and reads the overlay windows.
 */
public final class AppDriver {
    public static final String START_PANEL = "com.allelin.controlcenter.music_service_command.startpanel";

    private AppDriver() {}

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates the service and lets bindService hand its real binder to clients. */
    public static ControlCenterService createService() {
        ControlCenterService service = Robolectric.buildService(ControlCenterService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), ControlCenterService.class), new LocalBinder(service));
        return service;
    }

    /** Grants or revokes "Modify system settings". */
    public static void setCanWriteSettings(boolean allowed) {
        AppOpsManager appOps = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app().getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Opens the panel the way the notification does: the startpanel action on the service. */
    public static <T extends View> T openPanel(ControlCenterService service, Class<T> panelClass) {
        setCanWriteSettings(true);
        service.onStartCommand(new Intent(START_PANEL), 0, 1);
        idle();
        return window(panelClass);
    }

    /** The overlay windows added through the WindowManager, in order. */
    public static List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(WindowManager.class));
        return new ArrayList<>(wm.getViews());
    }

    /** The first window of that class, or null. */
    public static <T extends View> T window(Class<T> cls) {
        for (View v : windows()) {
            if (cls.isInstance(v)) {
                return cls.cast(v);
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and runs the looper: ButterKnife ignores a second click until it has run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Idles the main looper until the condition holds, for work done on background threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
            idle();
        }
    }
}
