package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object (firebase-common, not served by Maven Central): it starts no
 * Firebase service. initializeApp records the application's Context once; later calls return the
 * same app.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
