// Stand-in for androidx.media's MediaSessionCompat (androidx.media:media), which the registry does
// not serve. A local session: it keeps its flags, active state, metadata and playback state, and
// delivers the media-button key events handed to it (MediaButtonReceiver.handleIntent) to its
// callback, as the real session does; it registers nothing with the system.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.view.KeyEvent;

public class MediaSessionCompat {
    public static final int FLAG_HANDLES_MEDIA_BUTTONS = 1;
    public static final int FLAG_HANDLES_TRANSPORT_CONTROLS = 1 << 1;

    private final String tag;
    private final Token token = new Token();
    private Callback callback;
    private int flags;
    private boolean active;
    private boolean released;
    private MediaMetadataCompat metadata;
    private PlaybackStateCompat playbackState;

    public MediaSessionCompat(Context context, String tag, ComponentName mbrComponent, PendingIntent mbrIntent) {
        if (context == null || tag == null || tag.isEmpty()) {
            throw new IllegalArgumentException("context and tag must be given");
        }
        this.tag = tag;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setActive(boolean active) {
        this.active = active && !released;
    }

    public boolean isActive() {
        return active;
    }

    public void release() {
        active = false;
        released = true;
        callback = null;
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        this.metadata = metadata;
    }

    public void setPlaybackState(PlaybackStateCompat playbackState) {
        this.playbackState = playbackState;
    }

    public Token getSessionToken() {
        return token;
    }

    /** Delivers a media-button press to the callback; false when the session does not take it. */
    boolean dispatchMediaButtonEvent(KeyEvent event) {
        Callback target = callback;
        if (target == null || (flags & FLAG_HANDLES_MEDIA_BUTTONS) == 0 || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                target.onPlay();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                target.onPause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (playbackState != null && playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    target.onPause();
                } else {
                    target.onPlay();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                target.onStop();
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                target.onRewind();
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                target.onFastForward();
                return true;
            default:
                return false;
        }
    }

    /** Identifies the session to a notification's media style. */
    public static final class Token {
    }

    public abstract static class Callback {
        public void onPlay() {
        }

        public void onPause() {
        }

        public void onStop() {
        }

        public void onRewind() {
        }

        public void onFastForward() {
        }

        public void onSeekTo(long pos) {
        }
    }
}
