// Stand-in for com.google.firebase.analytics.FirebaseAnalytics of Firebase Analytics, which is not
// served here. Events stay on this machine: they are written to the log and kept in a list; nothing
// is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs analytics events locally. One instance per process.
 */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics mInstance;

    private final List<String> mEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FirebaseAnalytics();
        }
        return mInstance;
    }

    /**
     * Logs the event with its parameters and keeps it in the list.
     */
    public void logEvent(String name, Bundle params) {
        String event = name + " " + params;
        Log.d(TAG, event);
        synchronized (mEvents) {
            mEvents.add(event);
        }
    }

    /**
     * Names of event parameters.
     */
    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }

    /**
     * Names of events.
     */
    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}
