package com.allelin.controlcenter.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.allelin.controlcenter.ControlApplication;
import com.allelin.controlcenter.R;
import com.allelin.controlcenter.di.component.DaggerServiceComponent;
import com.allelin.controlcenter.receiver.TouchCallReceiver;
import com.allelin.controlcenter.utils.Constants;
import com.allelin.controlcenter.utils.EdgeController;
import com.allelin.controlcenter.utils.LocalBinder;
import com.allelin.controlcenter.utils.PreferenceAndUtils;

import javax.inject.Inject;

/**
 * Keeps the swipe-edge on screen through its EdgeController, optionally as a foreground service
 * with a notification, and passes music players' song info on to the panel.
 */
public class ControlCenterService extends Service {

    /**
     * Action TouchCallReceiver starts the service with to open the panel.
     */
    private static final String ACTION_START_PANEL = "com.allelin.controlcenter.music_service_command.startpanel";
    private static final String ACTION_META_CHANGED = "com.android.music.metachanged";
    private static final String CHANNEL_ID = "control_center_channel";
    private static final int NOTIFICATION_ID = 1;

    @Inject
    PreferenceAndUtils preferenceAndUtils;

    @Inject
    public EdgeController edgeController;

    /**
     * Stores the title and artist of players' metadata broadcasts and shows them on the panel.
     */
    private final BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            preferenceAndUtils.setCurrentSongTitle(intent.getStringExtra("track"));
            preferenceAndUtils.setCurrentSongArtist(intent.getStringExtra("artist"));
            edgeController.updateSongInfo();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .appComponent(ControlApplication.getApplication(this).getAppComponent())
                .build()
                .inject(this);

        IntentFilter filter = new IntentFilter(ACTION_META_CHANGED);
        // The broadcast comes from other apps, so from API 33 the receiver must be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(musicReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(musicReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent.
        if (intent != null && ACTION_START_PANEL.equals(intent.getAction())) {
            // Started with startForegroundService from API 26, so startForeground must come first.
            showNotification();
            edgeController.showPanelControl(Constants.SWIPE_ACTION.SWIPE_UP);
        } else {
            startControlService(false);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        edgeController.resetPanelLayout();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(musicReceiver);
        edgeController.removeEdgeControl();
        super.onDestroy();
    }

    /**
     * Shows the edge, and the notification when it is switched on.
     *
     * @param force true starts regardless of the stored running state; false starts only when it
     *              is on
     */
    public void startControlService(boolean force) {
        if (force || preferenceAndUtils.getServiceRunningState()) {
            edgeController.showEdgeControl();
            if (preferenceAndUtils.getNotificationState()) {
                showNotification();
            }
        }
    }

    /**
     * Removes the edge and the notification.
     */
    public void stopControlService() {
        edgeController.removeEdgeControl();
        stopForeground(true);
    }

    /**
     * Running while the edge (or the panel opened from it) shows.
     */
    public boolean isServiceRunning() {
        return edgeController.getShowingStatus() != EdgeController.SHOWING_NOTHING;
    }

    /**
     * Rebuilds the edge from the stored settings while the service runs.
     */
    public void refreshEdgeControl() {
        if (isServiceRunning()) {
            edgeController.removeEdgeControl();
            edgeController.showEdgeControl();
        }
    }

    public void hidePanelControl() {
        edgeController.hidePanelControl(null);
    }

    /**
     * Makes this a foreground service with a notification whose tap broadcasts to
     * TouchCallReceiver. The caller decides whether the notification is wanted.
     */
    public void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, TouchCallReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_content))
                .setContentIntent(contentIntent)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }
}
