// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not
// serve. No cast device is ever found here: the app runs as on a network without one.
package com.google.android.gms.cast.framework;

/** The cast states a CastContext reports. */
public final class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int NOT_CONNECTED = 2;
    public static final int CONNECTING = 3;
    public static final int CONNECTED = 4;

    private CastState() {
    }
}
