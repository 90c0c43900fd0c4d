/*
 * Builds the media-style notification and session metadata for background audio playback of a
 * channel's stream or video. A caller passes a MediaSessionCompat, the channel, a view state and
 * an optional image to buildNotification. That method first writes title, duration and artwork
 * into the session. It then builds a notification bound to that session's token, with play, pause
 * and seek actions that fire media button intents. The result is kept in one field of this
 * singleton and read back through getNotification, so each build replaces the one before.
 */
package tv.twitch.android.shared.background.audio.media

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat as MediaNotificationCompat
import androidx.media.session.MediaButtonReceiver

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringFormatter
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel
import tv.twitch.android.util.getPendingIntentForActivity

@Singleton
class MediaNotification @Inject constructor(
    private val stringFormatter: StringFormatter,
    private val context: Context,
) {
    companion object {
        /**
         * The ongoing notification channel id, passed both to the builder constructor and again to
         * setChannelId.
         */
        private val notificationChannelId = PushNotificationChannel.ONGOING_CHANNEL_ID.id
    }

    /**
     * Null until buildNotification first completes; each later build overwrites it, and because
     * this is a singleton all holders share this one value.
     */
    private var notification: Notification? = null

    fun getNotification(): Notification? = notification

    fun buildNotification(
        mediaSession: MediaSessionCompat,
        channelModel: ChannelModel?,
        notificationViewState: MediaNotificationViewState,
        streamImage: Bitmap?,
    ) {
        // Null when there is no channel, and that null is then passed as the title to both the
        // session metadata and the notification.
        val streamName = channelModel?.internationalDisplayName(context)
        // A missing channel or game is passed on to the formatter as an empty string.
        val streamDescription =
            stringFormatter.playingGameWithTitleCase(context, (channelModel?.game ?: ""), true)

        val mediaMetadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, streamName)

        if (notificationViewState.isAdActive) {
            // Unknown duration while an ad is playing
            mediaMetadata.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1L)
        } else {
            (notificationViewState as? MediaNotificationViewState.Vod)?.vodDuration?.let {
                mediaMetadata.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it.toLong())
            }
        }

        streamImage?.let {
            // The same bitmap serves as both display icon and album art; with no image, neither
            // key is written.
            mediaMetadata.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, it)
            mediaMetadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, it)
        }

        val mediaMetadataCompat = mediaMetadata.build()
        // The session gets its metadata before the notification is built, and the MediaStyle below
        // links to the session through its token.
        mediaSession.setMetadata(mediaMetadataCompat)

        val builder = NotificationCompat.Builder(
            context,
            notificationChannelId
        )
            .setSmallIcon(R.drawable.ic_twitch_glitch_uv_alpha_only)
            .setContentTitle(streamName)
            .setContentText(streamDescription)
            .setContentIntent(getOpenTwitchAppIntent())

        streamImage?.let { builder.setLargeIcon(it) }

        // The compact view may name only the actions added below: rewind, play/pause and forward
        // with seek controls, play/pause alone without them, none in any other state.
        val compactViewActionCount = when (notificationViewState.playbackState.state) {
            PlaybackStateCompat.STATE_STOPPED,
            PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.STATE_PAUSED -> if (notificationViewState.shouldShowSeekControls()) 3 else 1
            else -> 0
        }

        // Set media notification
        builder.setStyle(
            MediaNotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.sessionToken)
                .setShowActionsInCompactView(*IntArray(compactViewActionCount) { it })
                .setShowCancelButton(false)
                .setCancelButtonIntent(
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        context,
                        PlaybackStateCompat.ACTION_STOP
                    )
                )
        )
            .setChannelId(notificationChannelId)

        // Public visibility lets the full title, text and controls show on a secure lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // Set actions
        when (notificationViewState.playbackState.state) {
            // There is no else branch: any other playback state, such as buffering, adds no
            // action, which matches the count of 0 above.
            PlaybackStateCompat.STATE_STOPPED,
            PlaybackStateCompat.STATE_PLAYING -> {
                // Pause action
                maybeAddRewindAction(notificationViewState.shouldShowSeekControls(), builder)

                builder.addAction(
                    NotificationCompat.Action(
                        R.drawable.ic_pause,
                        context.resources.getString(StringsR.string.pause_action),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(
                            context,
                            PlaybackStateCompat.ACTION_PAUSE,
                        )
                    )
                )

                maybeAddFastForwardAction(notificationViewState.shouldShowSeekControls(), builder)
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                // Play action
                maybeAddRewindAction(notificationViewState.shouldShowSeekControls(), builder)

                builder.addAction(
                    NotificationCompat.Action(
                        R.drawable.ic_play_arrow,
                        context.resources.getString(StringsR.string.play_action),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(
                            context,
                            PlaybackStateCompat.ACTION_PLAY
                        )
                    )
                )

                maybeAddFastForwardAction(notificationViewState.shouldShowSeekControls(), builder)
            }
        }

        // Stored rather than returned; callers fetch it with getNotification after this call.
        notification = builder.build()
    }

    /**
     * Called before the play or pause action, so rewind lands at index 0 of the compact view.
     */
    private fun maybeAddRewindAction(shouldShowSeekControls: Boolean, notificationBuilder: NotificationCompat.Builder) {
        if (shouldShowSeekControls) {
            notificationBuilder.addAction(
                NotificationCompat.Action(
                    R.drawable.ic_rewind_10,
                    context.resources.getString(StringsR.string.rewind_10_vod_talkback),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        context,
                        PlaybackStateCompat.ACTION_REWIND
                    )
                )
            )
        }
    }

    /**
     * Called last, so forward lands at index 2, the final compact view slot.
     */
    private fun maybeAddFastForwardAction(shouldShowSeekControls: Boolean, notificationBuilder: NotificationCompat.Builder) {
        if (shouldShowSeekControls) {
            notificationBuilder.addAction(
                NotificationCompat.Action(
                    R.drawable.ic_forward_30,
                    context.resources.getString(StringsR.string.forward_30_vod_talkback),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        context,
                        PlaybackStateCompat.ACTION_FAST_FORWARD
                    )
                )
            )
        }
    }

    private fun getOpenTwitchAppIntent(): PendingIntent? {
        val notificationIntent = PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(context)
        // Request code 0 with FLAG_UPDATE_CURRENT means each rebuild reuses one PendingIntent and
        // refreshes its extras instead of creating another.
        return getPendingIntentForActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
