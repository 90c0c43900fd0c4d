// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not
// serve. No cast device is ever found here: the app runs as on a network without one.
package com.google.android.gms.cast.framework;

/** One session with a receiver device. */
public abstract class Session {
    private final String sessionId;
    private boolean connected;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final boolean isConnected() {
        return connected;
    }

    protected final void setConnected(boolean connected) {
        this.connected = connected;
    }
}
