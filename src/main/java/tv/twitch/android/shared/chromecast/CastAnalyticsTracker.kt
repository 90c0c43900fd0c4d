/*
 * Builds an analytics JSON blob for a cast stream and sends it to a connected cast session on a
 * custom message namespace. sendAnalyticsBlob zips the user's subscription state with the session
 * status stream. The zipped pair fills the analytics data with login and Turbo state, adds the
 * subscriber flag, and sends the blob only if the session is connected. The returned Flowable then
 * emits the client and media item it was given, even after an error, so callers can go on to play.
 */
package tv.twitch.android.shared.chromecast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import org.json.JSONObject

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.chromecast.model.ChromecastAnalyticsData
import tv.twitch.android.shared.chromecast.model.ChromecastMediaItem
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager
import tv.twitch.android.util.async

@JvmSuppressWildcards
class CastAnalyticsTracker @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val castSessionStatusProvider: DataProvider<CastSessionStatus>,
    private val userSubscriptionsManager: IUserSubscriptionsManager
) {
    fun sendAnalyticsBlob(
        mediaClient: RemoteMediaClient,
        mediaItem: ChromecastMediaItem,
        analyticsData: ChromecastAnalyticsData
    ): Flowable<Pair<RemoteMediaClient, ChromecastMediaItem>> {
        // The subscription side comes from a no-argument toFlowable, so it emits at most one
        // value. zip therefore pairs it with only the first session status, and each call sends at
        // most one blob.
        return Flowable.zip(
            observeIsUserSubscribed(mediaItem.customData.channelId),
            castSessionStatusProvider.dataObserver(),
            BiFunction { subscribed: Boolean, castSessionStatus: CastSessionStatus ->
                updateSessionStatusIfConnected(
                    castSessionStatus,
                    toBlob(
                        subscribed,
                        analyticsData
                    )
                )
            } )
            .map { Pair(mediaClient, mediaItem) }
            .onErrorReturn { Pair(mediaClient, mediaItem) }
    }

    private fun observeIsUserSubscribed(channelId: Int): Flowable<Boolean> =
            async(userSubscriptionsManager.isSubscribed(channelId)).toFlowable()

    private fun toBlob(subscribed: Boolean, data: ChromecastAnalyticsData): JSONObject {
        // Changes the passed analytics data in place before it is serialized, so the caller's
        // object keeps the login and Turbo values afterwards.
        updateData(data)
        return data.toBlob().apply { put("subscriber", subscribed) }
    }

    private fun updateData(data: ChromecastAnalyticsData) {
        data.apply {
            // Logged-out users get null login and Turbo values.
            setLogin(if (accountManager.isLoggedIn) accountManager.displayName else null)
            setTurbo(if (accountManager.isLoggedIn) accountManager.hasTurbo else null)
        }
    }

    /**
     * A disconnected session drops the blob without notice, but the zip still emits, so playback
     * goes ahead.
     */
    private fun updateSessionStatusIfConnected(status: CastSessionStatus, blob: JSONObject) {
        when (status) {
            is CastSessionStatus.Connected -> status.castSession
                    .sendMessage("urn:x-cast:com.twitch.custom", JSONObject().put("analytics", blob).toString())
            is CastSessionStatus.Disconnected -> { }
        }
    }

    companion object
}
