// Stand-in for the IAB Open Measurement SDK (the partner build com.iab.omid.library.amazon), which
// no registry serves. Sessions keep their state in memory and enforce the SDK's order of calls
// (activate, create, start, events, finish); no verification script runs and nothing is measured.
package com.iab.omid.library.amazon;

import android.content.Context;

public final class Omid {
    private static boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
