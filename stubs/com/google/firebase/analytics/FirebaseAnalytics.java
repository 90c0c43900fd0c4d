// Stand-in for Firebase Analytics' FirebaseAnalytics (not served): sends nothing (README, Stand-ins).
package com.google.firebase.analytics;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics (a remote service; Firebase is not served by Maven Central).
 * Only the members the code calls. It sends nothing: user properties are kept in memory only.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
