/*
 * Creates the media session that the notification binds to, routing media button events to
 * MediaButtonReceiver.
 */
package tv.twitch.android.shared.background.audio.media

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

import androidx.media.session.MediaButtonReceiver

import javax.inject.Inject

class MediaSessionFactory @Inject constructor(
    private val context: Context,
) {
    /**
     * Each call returns a new session under the same tag, so the caller owns it and its release.
     */
    fun buildMediaSession(): MediaSessionCompat =
        MediaSessionCompat(
            context,
            MEDIA_SESSION_NAME,
            ComponentName(context, MediaButtonReceiver::class.java),
            null
        )

    private companion object {
        const val MEDIA_SESSION_NAME = "Twitch"
    }
}
