package com.allelin.controlcenter.utils;

import android.os.Binder;

import com.allelin.controlcenter.service.ControlCenterService;

/**
 * Binder that hands the bound ControlCenterService to clients in the same process.
 */
public class LocalBinder extends Binder {

    private final ControlCenterService mService;

    public LocalBinder(ControlCenterService service) {
        mService = service;
    }

    public ControlCenterService getService() {
        return mService;
    }
}
