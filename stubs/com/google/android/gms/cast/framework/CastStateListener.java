// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not
// serve. No cast device is ever found here: the app runs as on a network without one.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
