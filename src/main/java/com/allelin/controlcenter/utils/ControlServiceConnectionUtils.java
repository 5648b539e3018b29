/*
 * Starts ControlCenterService and binds to it, wrapping the caller's ServiceConnection so that the
 * static serviceBinder holds the service's LocalBinder while the connection is live. bindToService
 * returns a ServiceToken, and unbindFromService needs that token to undo the bind with the same
 * context and connection. serviceBinder is shared static state, so every caller reads the binder
 * from the most recent connection.
 */
package com.allelin.controlcenter.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.allelin.controlcenter.service.ControlCenterService;

/**
 * Starts and binds ControlCenterService, keeping the current binder in serviceBinder.
 */
public class ControlServiceConnectionUtils {

    /**
     * Set before the caller's onServiceConnected runs; cleared after its onServiceDisconnected.
     */
    public static LocalBinder serviceBinder;

    public static ServiceToken bindToService(Context context, ServiceConnection callback) {
        // Starting the service as well as binding keeps it running after the last client unbinds;
        // a bind with BIND_AUTO_CREATE alone would let it stop then.
        context.startService(new Intent(context, ControlCenterService.class));
        ServiceBinder binder = new ServiceBinder(callback);
        context.bindService(new Intent(context, ControlCenterService.class), binder, Context.BIND_AUTO_CREATE);
        return new ServiceToken(context, binder);
    }

    public static void unbindFromService(ServiceToken token) {
        // Only unbinds. The service started above keeps running, and serviceBinder is not cleared,
        // since onServiceDisconnected is not called on a normal unbind.
        token.mContext.unbindService(token.mConnection);
    }

    /**
     * What bindToService returns and unbindFromService takes: the bound context and its connection.
     */
    public static class ServiceToken {
        private final Context mContext;
        private final ServiceConnection mConnection;

        ServiceToken(Context context, ServiceConnection connection) {
            mContext = context;
            mConnection = connection;
        }
    }

    private static class ServiceBinder implements ServiceConnection {
        private final ServiceConnection mCallback;

        ServiceBinder(ServiceConnection callback) {
            mCallback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Stored before the callback runs, so the caller's onServiceConnected can already read
            // serviceBinder.
            serviceBinder = (LocalBinder) service;
            mCallback.onServiceConnected(name, service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mCallback.onServiceDisconnected(name);
            // Cleared only after the callback, so the caller's onServiceDisconnected still sees
            // the old binder.
            serviceBinder = null;
        }
    }
}
