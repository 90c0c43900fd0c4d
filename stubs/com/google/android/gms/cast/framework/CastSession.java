// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not
// serve. No cast device is ever found here: the app runs as on a network without one.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.util.ArrayList;
import java.util.List;

/** A session with a cast receiver: its media client and its message channel. */
public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private final List<String[]> sentMessages = new ArrayList<>();

    private final CastDevice castDevice;

    public CastSession(String sessionId, CastDevice castDevice) {
        super(sessionId);
        this.castDevice = castDevice;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    /** Queues a message for the receiver on the given namespace; nothing is sent without a device. */
    public void sendMessage(String namespace, String message) {
        if (namespace == null || message == null) {
            throw new IllegalArgumentException("namespace and message must not be null");
        }
        sentMessages.add(new String[] {namespace, message});
    }
}
