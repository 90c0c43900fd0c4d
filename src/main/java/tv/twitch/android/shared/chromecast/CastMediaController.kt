/*
 * Starts live playback of a stream on a connected cast device and reports whether the load worked.
 * maybePlayCastMedia returns false at once if the stream, the manifest or the URL is missing.
 * Otherwise it waits for a connected session, skips the receiver if it already plays the same
 * custom data, and sends analytics. It then loads the media on the main thread and relays the
 * results that play's load callback pushes into playAttemptResultSubject. A false result ends the
 * current cast session.
 */
package tv.twitch.android.shared.chromecast

import android.media.AudioManager

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

import org.json.JSONException

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.chromecast.model.ChromecastAnalyticsData
import tv.twitch.android.shared.chromecast.model.ChromecastCustomData
import tv.twitch.android.shared.chromecast.model.ChromecastMediaItem
import tv.twitch.android.shared.chromecast.model.isDifferentFrom
import tv.twitch.android.util.Logger
import tv.twitch.android.util.mainThread

@JvmSuppressWildcards
class CastMediaController @Inject constructor(
    private val activity: FragmentActivity,
    private val castAnalyticsTracker: CastAnalyticsTracker,
    private val castSessionStatusProvider: DataProvider<CastSessionStatus>,
    private val sessionManager: SessionManager?
) {
    /**
     * Holds the load outcomes pushed by play. maybePlayCastMedia switches to its stream after each
     * load attempt.
     */
    private val playAttemptResultSubject: StateObserver<Boolean> = StateObserver()

    fun maybePlayCastMedia(streamModel: StreamModel?, manifestModel: ManifestModel?, streamSource: String?): Flowable<Boolean> {
        streamModel ?: return Flowable.just(false)
        manifestModel ?: return Flowable.just(false)

        val streamUrl = buildStreamUrl(streamModel, manifestModel, streamSource)
        streamUrl ?: return Flowable.just(false)

        val chromecastMediaItem = buildMediaItem(streamModel.channel, streamUrl, streamSource)
        val chromecastAnalyticsData =
                buildAnalyticsData(streamModel.channel.isPartner, manifestModel.cluster)

        // Each switchMap drops work still in flight when a newer item arrives, so only the latest
        // session's analytics send and result are followed.
        return observeCastSessionConnected()
                .flatMapMaybe { status -> continueIfNewMediaItem(status.remoteMediaClient, chromecastMediaItem) }
                .switchMap { castAnalyticsTracker.sendAnalyticsBlob(it.first, it.second, chromecastAnalyticsData) }
                .mainThread()
                .doOnNext { item ->
                    play(item.first, item.second)
                }
                .switchMap { playAttemptResultSubject.stateObserver() }
                .doOnNext { didPlay -> if (didPlay == false) sessionManager?.endCurrentSession(true) }
    }

    private fun play(remoteMediaClient: RemoteMediaClient, chromecastMediaItem: ChromecastMediaItem) {
        // Hands the hardware volume keys back to the default stream type while casting.
        activity.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE

        try {
            val mediaInfo = MediaInfo.Builder(chromecastMediaItem.streamUrl)
                .setContentType("application/x-mpegurl")
                .setStreamType(chromecastMediaItem.streamType)
                .setMetadata(chromecastMediaItem.mediaMetadata())
                .setCustomData(chromecastMediaItem.customData.toJSON())
                .build()

            val options = MediaLoadOptions.Builder()
                .setAutoplay(true)
                .setPlayPosition(chromecastMediaItem.initialPosition.toLong())
                .build()

            remoteMediaClient.load(mediaInfo, options).setResultCallback {
                // A load result with no media error counts as success, and any media error pushes
                // false.
                if (it.mediaError == null) {
                    playAttemptResultSubject.pushState(true)
                } else {
                    playAttemptResultSubject.pushState(false)
                }
            }
        } catch (e: JSONException) {
            Logger.e("Error sending data to Chromecast: $e")
            playAttemptResultSubject.pushState(false)
        }
    }

    private fun observeCastSessionConnected(): Flowable<CastSessionStatus.Connected> {
        return castSessionStatusProvider.dataObserver()
                .ofType(CastSessionStatus.Connected::class.java)
                .distinctUntilChanged()
    }

    private fun continueIfNewMediaItem(
            remoteMediaClient: RemoteMediaClient?,
            chromecastMediaItem: ChromecastMediaItem): Maybe<Pair<RemoteMediaClient, ChromecastMediaItem>> {

        // Without a remote client there is nothing to load, so this status yields no emission.
        remoteMediaClient ?: return Maybe.never()

        // Starts as true so that a JSON failure during the comparison still counts as a new item
        // and reloads it.
        var isDifferentCustomData = true
        try {
            isDifferentCustomData = chromecastMediaItem.customData.isDifferentFrom(remoteMediaClient.mediaInfo?.customData)
        } catch (e: JSONException) { /* Fall through */}

        // If the receiver already plays the same custom data, nothing is emitted and the item is
        // not reloaded.
        return if (isDifferentCustomData) Maybe.just(Pair(remoteMediaClient, chromecastMediaItem))
        else Maybe.never()
    }

    private fun buildStreamUrl(streamModel: StreamModel?, manifestModel: ManifestModel?, streamSource: String?): String? {
        streamModel ?: return null
        manifestModel ?: return null

        // With no chosen source, the adaptive manifest URL is used, and source quality is allowed
        // only if getAllowSource passes. With a chosen source, that source's playlist URL is used
        // instead.
        return if (streamSource == null) manifestModel.getManifestUrlWithParams(getAllowSource(streamModel), false)
        else manifestModel.getPlaylistUrl(streamSource)
    }

    private fun buildMediaItem(
            channelModel: ChannelModel,
            streamUrl: String,
            streamSource: String?
    ): ChromecastMediaItem {
        // This channel name, id and source is the custom data that continueIfNewMediaItem compares
        // with the receiver's current item.
        val customData = ChromecastCustomData.Live(channelModel.name, channelModel.id, streamSource)

        return ChromecastMediaItem(
                title = channelModel.internationalDisplayName(activity),
                subTitle = channelModel.game ?: "",
                streamUrl = streamUrl,
                imageUrl = channelModel.logo,
                streamType = MediaInfo.STREAM_TYPE_LIVE,
                initialPosition = 0,
                customData = customData
        )
    }

    private fun buildAnalyticsData(isPartner: Boolean, cluster: String): ChromecastAnalyticsData =
        ChromecastAnalyticsData(isPartner, cluster)

    /**
     * Source quality needs a height from 1 to 1080 and a positive frame rate. Above 720 the frame
     * rate must be at most 30, and at 720 or below it must be at most 60. For example, 1080 at 60
     * fps is refused, 1080 at 30 is allowed, 720 at 60 is allowed and 720 at 61 is refused.
     */
    private fun getAllowSource(streamModel: StreamModel): Boolean {
        return if (streamModel.videoHeight <= 0 ||
                streamModel.videoHeight > 1080 ||
                streamModel.averageFps <= 0) false
        else if (streamModel.videoHeight > 720 && streamModel.averageFps > 30) false
        else streamModel.videoHeight > 720 || streamModel.averageFps <= 60
    }
}
