// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served): serves the in-app defaults (README, Stand-ins).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (a remote service; Firebase is not served by Maven Central).
 * Only the members the code calls. It reaches no server: a fetch completes unsuccessfully at once,
 * so values are always the in-app defaults set with setDefaults (source DEFAULT), or an empty
 * static value for unknown keys (source STATIC).
 */
public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Nothing fetched is ever pending, so there is nothing to activate.
     */
    public boolean activateFetched() {
        return false;
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forException(new java.io.IOException("No remote config service"));
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String value = defaults.get(key);
        if (value != null) {
            return new FirebaseRemoteConfigValue(value, VALUE_SOURCE_DEFAULT);
        }
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }
}
