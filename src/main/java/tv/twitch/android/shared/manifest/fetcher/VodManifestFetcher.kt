/*
 * Fetches a VOD's manifest by id. It always requests a fresh playback access token from the
 * manifest API, then requests the manifest with that token and signature. An optional error delay
 * is waited out first, and the chain goes through the async helper. Unlike the stream fetcher,
 * there is no token reuse or timing, and a failed token request is not turned into an error
 * response.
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
import tv.twitch.android.shared.manifest.fetcher.pub.IManifestApi
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.async

class VodManifestFetcher @Inject constructor(
    private val manifestApi: IManifestApi
) {
    fun fetchManifest(
        vodId: String,
        manifestProperties: ManifestProperties,
        errorDelay: Int?,
    ): Single<ManifestResponse> {
        // flatMap runs only once the token request succeeds; an error from it reaches the
        // subscriber as an Rx error.
        val networkResponse = fetchVodAccessToken(vodId, manifestProperties.videoRequestPlayerType).flatMap {
            fetchVodManifest(vodId, it, manifestProperties)
        }

        return retryWithDelay(networkResponse, errorDelay).async()
    }

    private fun fetchVodAccessToken(vodId: String, videoRequestPlayerType: VideoRequestPlayerType): Single<AccessTokenResponse> {
        return manifestApi.getVodAccessToken(vodId, videoRequestPlayerType)
    }

    private fun fetchVodManifest(
        vodId: String,
        response: AccessTokenResponse,
        props: ManifestProperties
    ): Single<ManifestResponse> {
        // Both token and signature must be non-null; otherwise a NULL_ACCESS_TOKEN error response
        // is emitted without calling the manifest API.
        return NullableUtils.ifNotNull(response.token, response.sig) { token, sig ->
            manifestApi
                .getVodManifest(
                    vodId,
                    response,
                    token,
                    sig,
                    props
                )
        } ?: Single.just(ManifestResponse.Error(ManifestError.NULL_ACCESS_TOKEN))
    }

    private fun retryWithDelay(single: Single<ManifestResponse>, errorDelay: Int?): Single<ManifestResponse> {
        // The token and manifest requests are subscribed only after the delay completes; failures
        // are not retried here.
        return getDelayCompletable(errorDelay).andThen(single)
    }

    private fun getDelayCompletable(errorDelay: Int?): Completable {
        // With null or a non-positive value, the chain starts at once; with 3, it waits
        // ErrorDelayUtil.errorDelayMillis(3) milliseconds.
        return if (errorDelay != null && errorDelay > 0) {
            Completable.timer(ErrorDelayUtil.errorDelayMillis(errorDelay), TimeUnit.MILLISECONDS)
        } else {
            Completable.complete()
        }
    }
}
