/*
 * Declares the manifest API as four Single-returning calls in two pairs, one for live streams and
 * one for VODs. Each manifest call takes an AccessTokenResponse of the type its matching token
 * call emits, so a token must be obtained before its manifest is requested.
 */
package tv.twitch.android.shared.manifest.fetcher.pub

import io.reactivex.Single
import tv.twitch.android.models.AccessTokenResponse
import tv.twitch.android.models.player.ManifestProperties
import tv.twitch.android.models.player.VideoRequestPlayerType

interface IManifestApi {

    /**
     * Only the stream manifest call takes a verifyJson flag; in both manifest calls allowDvr is
     * passed as a String and authToken may be null.
     */
    fun getStreamManifest(
        channelName: String,
        sig: AccessTokenResponse,
        authToken: String?,
        allowDvr: String,
        verifyJson: Boolean,
        manifestProperties: ManifestProperties
    ): Single<ManifestResponse>

    fun getStreamAccessToken(
        channelName: String,
        playerType: VideoRequestPlayerType
    ): Single<AccessTokenResponse>

    fun getVodManifest(
        vodId: String,
        sig: AccessTokenResponse,
        authToken: String?,
        allowDvr: String,
        manifestProperties: ManifestProperties
    ): Single<ManifestResponse>

    fun getVodAccessToken(
        vodId: String,
        playerType: VideoRequestPlayerType
    ): Single<AccessTokenResponse>
}
