/*
 * Starts ControlCenterService with the startpanel action whenever this receiver gets a broadcast.
 */
package com.allelin.controlcenter.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.allelin.controlcenter.service.ControlCenterService

class TouchCallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val startIntent = Intent(context, ControlCenterService::class.java)
        startIntent.action = "com.allelin.controlcenter.music_service_command.startpanel"
        // From Android 8.0 background service starts are restricted, so startForegroundService is
        // used there and the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context!!.startForegroundService(startIntent)

        } else {
            context!!.startService(startIntent)
        }
    }
}
