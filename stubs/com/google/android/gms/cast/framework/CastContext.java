// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not
// serve. No cast device is ever found here: the app runs as on a network without one.
package com.google.android.gms.cast.framework;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** The app-wide cast entry point. It discovers no devices, so its state stays NO_DEVICES_AVAILABLE. */
public class CastContext {
    private static CastContext sharedInstance;

    private final Context context;
    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private final int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext(Context context) {
        this.context = context;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            if (context == null) {
                throw new IllegalArgumentException("context must not be null");
            }
            sharedInstance = new CastContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (listener != null && !castStateListeners.contains(listener)) {
            castStateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }
}
