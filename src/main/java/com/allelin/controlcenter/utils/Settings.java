/*
 * Sends Firebase Analytics select-content events, and the instance can come from injection or from
 * a lazily created shared instance.
 */
package com.allelin.controlcenter.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

public class Settings {
    private static Settings mInstance;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Guards the lazy creation of mInstance. The first caller's context is kept for the shared
     * instance's whole life, and contexts passed by later callers are ignored.
     */
    private static Object mLock = new Object();
    private PreferenceAndUtils mPreference;
    private Context mContext;

    @Inject
    public Settings(Context context){
        mContext = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    public static Settings getInstance(Context mContext) {
        synchronized (mLock) {
            if (mInstance == null) {
                mInstance = new Settings(mContext);
            }
            return mInstance;
        }
    }

    /**
     * The event name goes into ITEM_ID and the content into ITEM_NAME, and both are logged as one
     * SELECT_CONTENT event.
     */
    public void logEventFirebase(String event_name, String content){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event_name);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, content);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

}
