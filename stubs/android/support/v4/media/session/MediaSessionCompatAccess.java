// Part of the androidx.media stand-in (see MediaSessionCompat): lets MediaButtonReceiver, in another
// package, hand a key event to a session.
package android.support.v4.media.session;

import android.view.KeyEvent;

public final class MediaSessionCompatAccess {
    private MediaSessionCompatAccess() {
    }

    public static boolean dispatchMediaButtonEvent(MediaSessionCompat session, KeyEvent event) {
        return event != null && session.dispatchMediaButtonEvent(event);
    }
}
