// Stand-in for androidx.media's MediaButtonReceiver (androidx.media:media), which the registry does
// not serve: builds the pending intents of a media notification's buttons (a MEDIA_BUTTON broadcast
// carrying the key event of the transport action) and hands such an intent's key event to a
// session's callback.
package androidx.media.session;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaSessionCompatAccess;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The app's service handles the buttons through handleIntent; nothing is forwarded here.
    }

    public static PendingIntent buildMediaButtonPendingIntent(Context context, long action) {
        int keyCode = toKeyCode(action);
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setComponent(new ComponentName(context, MediaButtonReceiver.class));
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static KeyEvent handleIntent(MediaSessionCompat session, Intent intent) {
        if (session == null || intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())
                || !intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
            return null;
        }
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        MediaSessionCompatAccess.dispatchMediaButtonEvent(session, keyEvent);
        return keyEvent;
    }

    private static int toKeyCode(long action) {
        if (action == PlaybackStateCompat.ACTION_PLAY) return KeyEvent.KEYCODE_MEDIA_PLAY;
        if (action == PlaybackStateCompat.ACTION_PAUSE) return KeyEvent.KEYCODE_MEDIA_PAUSE;
        if (action == PlaybackStateCompat.ACTION_PLAY_PAUSE) return KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        if (action == PlaybackStateCompat.ACTION_STOP) return KeyEvent.KEYCODE_MEDIA_STOP;
        if (action == PlaybackStateCompat.ACTION_REWIND) return KeyEvent.KEYCODE_MEDIA_REWIND;
        if (action == PlaybackStateCompat.ACTION_FAST_FORWARD) return KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
        return KeyEvent.KEYCODE_UNKNOWN;
    }
}
