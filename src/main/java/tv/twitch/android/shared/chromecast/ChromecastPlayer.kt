package tv.twitch.android.shared.chromecast

import android.media.AudioManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import dagger.Lazy
import javax.inject.Inject
import org.json.JSONException
import tv.twitch.android.shared.chromecast.model.ChromecastMediaItem
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager
import tv.twitch.android.util.Logger

/**
 * The subscriptions manager is behind Lazy, and get() is only called when there is analytics data
 * to send, so items without analytics never create it.
 */
class ChromecastPlayer @Inject constructor(
    private val userSubscriptionsManager: Lazy<IUserSubscriptionsManager>
) {

    /**
     * Sends the analytics blob, if any, and loads the media on the Chromecast receiver.
     *
     * @param activity The fragment activity whose volume control stream is reset
     * @param mediaItem Contains all the data needed for the Chromecast receiver to load the media stream
     * @param chromecastHelper The [ChromecastHelper] instance to use to send the message to the Chromecast receiver
     */
    fun play(
        activity: FragmentActivity,
        mediaItem: ChromecastMediaItem,
        chromecastHelper: ChromecastHelper
    ) {

        // Let the volume keys use the default stream type
        activity.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE

        // Trigger Chromecast analytics blob
        mediaItem.analyticsData?.let {
            // Any failure while building or sending the analytics blob is only logged, so the
            // media below still loads.
            try {
                val stationAnalyticsBlob = it.toBlob()
                chromecastHelper.sendAnalyticsBlob(
                        userSubscriptionsManager.get(),
                        stationAnalyticsBlob,
                        mediaItem.customData.channelId)
            } catch (e: Exception) {
                Logger.e("Error creating chromecast analytics blob: $e")
            }
        }

        // This runs whether the analytics data was absent, sent, or failed.
        startChromecastFragment(mediaItem, chromecastHelper)
    }

    private fun startChromecastFragment(
        mediaItem: ChromecastMediaItem,
        chromecastHelper: ChromecastHelper
    ) {
        // Only JSONException from building the custom data is caught here; anything else thrown
        // while building or loading reaches the caller.
        try {
            // The content type marks the stream as an HLS playlist.
            val mediaInfo = MediaInfo.Builder(mediaItem.streamUrl)
                    .setContentType("application/x-mpegurl")
                    .setStreamType(mediaItem.streamType)
                    .setMetadata(mediaItem.mediaMetadata())
                    .setCustomData(mediaItem.customData.toJSON())
                    .build()

            // Playback starts automatically at the item's initial position, which is an Int
            // widened to Long.
            val options = MediaLoadOptions.Builder()
                    .setAutoplay(true)
                    .setPlayPosition(mediaItem.initialPosition.toLong())
                    .build()

            chromecastHelper.loadMedia(mediaInfo, options)

        } catch (e: JSONException) {
            Logger.e("Error sending data to Chromecast: $e")
        }
    }
}
