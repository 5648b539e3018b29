// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config,
// which is not served here. There is no config server, so it holds no values and every key
// reads "".
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds config values by key. One instance per process.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig mInstance;

    private final Map<String, String> mValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (mInstance == null) {
            mInstance = new FirebaseRemoteConfig();
        }
        return mInstance;
    }

    /**
     * The value held for the key, or "" for a key with none.
     */
    public String getString(String key) {
        String value = mValues.get(key);
        return value != null ? value : "";
    }
}
