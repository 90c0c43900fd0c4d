/*
 * Fetches a live stream's manifest for a channel. It reuses a playback access token from the token
 * repository when one is present, and otherwise requests a new one from the manifest API while
 * timing that request. It then asks the API for the manifest using the token and signature. An
 * optional error delay is waited out before any of this starts, and the whole chain goes through
 * the async helper.
 */
package tv.twitch.android.shared.manifest.fetcher

import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.models.AccessTokenResponse
import tv.twitch.android.models.player.ManifestProperties
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.network.ErrorDelayUtil
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.manifest.fetcher.pub.IManifestApi
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.manifest.fetcher.pub.PlaybackAccessTokenRepository
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.async

class StreamManifestFetcher @Inject constructor(
    private val manifestApi: IManifestApi,
    private val accessTokenRepository: PlaybackAccessTokenRepository,
    private val fmpTracker: FmpTracker
) {
    fun fetchManifest(
        channelName: String,
        manifestProperties: ManifestProperties,
        errorDelay: Int?,
    ): Single<ManifestResponse> {
        val networkResponse = accessTokenRepository
            .observeById(channelName)
            .switchIfEmpty(Single.defer { fetchStreamAccessToken(channelName, manifestProperties.videoRequestPlayerType) })
            .flatMap { fetchStreamManifest(channelName, it, manifestProperties) }

        return retryWithDelay(networkResponse, errorDelay)
            .async()
    }

    private fun fetchStreamAccessToken(
        channelName: String,
        videoRequestPlayerType: VideoRequestPlayerType
    ): Single<AccessTokenResponse> {
        val trackingId = FmpTrackingId.fromChannelName(channelName)
        // A failed token request is turned into a response with null token and signature, so it
        // ends up as a NULL_ACCESS_TOKEN error response rather than an Rx error; the fetch timer
        // is only stopped on success.
        return manifestApi
            .getStreamAccessToken(channelName, videoRequestPlayerType)
            .doOnSubscribe { fmpTracker.startStreamAccessTokenFetchTimer(trackingId) }
            .doOnSuccess { fmpTracker.stopStreamAccessTokenFetchTimer(trackingId) }
            .onErrorReturnItem(AccessTokenResponse(null, null))
    }

    private fun fetchStreamManifest(
        channelName: String,
        response: AccessTokenResponse,
        props: ManifestProperties
    ): Single<ManifestResponse> {
        // Both token and signature must be non-null; if either is missing, the manifest API is not
        // called.
        return NullableUtils.ifNotNull(response.token, response.sig) { token, sig ->
            manifestApi
                .getStreamManifest(
                    channelName,
                    response,
                    token,
                    sig,
                    props.videoRequestPlayerType == VideoRequestPlayerType.AUTOPLAY,
                    props
                )
        } ?: Single.just(ManifestResponse.Error(ManifestError.NULL_ACCESS_TOKEN))
    }

    private fun retryWithDelay(single: Single<ManifestResponse>, errorDelay: Int?): Single<ManifestResponse> {
        // andThen subscribes to the chain only after the delay completes, so even the cached-token
        // lookup waits; nothing here resubscribes after a failure.
        return getDelayCompletable(errorDelay).andThen(single)
    }

    private fun getDelayCompletable(errorDelay: Int?): Completable {
        // With null or 0, the chain starts at once; with a positive value such as 2, it waits
        // ErrorDelayUtil.errorDelayMillis(2) milliseconds first.
        return if (errorDelay != null && errorDelay > 0) {
            Completable.timer(ErrorDelayUtil.errorDelayMillis(errorDelay), TimeUnit.MILLISECONDS)
        } else {
            Completable.complete()
        }
    }
}
