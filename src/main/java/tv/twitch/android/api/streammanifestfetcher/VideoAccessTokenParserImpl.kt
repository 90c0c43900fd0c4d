/*
 * Turns playback access token data from GraphQL query results into AccessTokenResponse objects
 * holding the token value and signature. The fragment path also reads an "expires" field from the
 * token value, parsed as JSON, and converts it to milliseconds, using -1 when the field is absent.
 */
package tv.twitch.android.api.streammanifestfetcher

import com.google.gson.JsonSyntaxException

import javax.inject.Inject

import org.json.JSONObject

import tv.twitch.android.core.apollo.schema.VideoAccessTokenParser
import tv.twitch.android.models.AccessTokenResponse
import tv.twitch.gql.StreamAccessTokenQuery
import tv.twitch.gql.VodAccessTokenQuery
import tv.twitch.gql.fragment.PlaybackAccessTokenFragment

class VideoAccessTokenParserImpl @Inject constructor() : VideoAccessTokenParser {
    override fun parsePlaybackAccessToken(fragment: PlaybackAccessTokenFragment?): AccessTokenResponse? {
        // A null fragment yields null rather than an empty response.
        fragment ?: return null
        return AccessTokenResponse(
            fragment.value,
            fragment.signature,
            getExpirationAsMsSinceEpoch(fragment)
        )
    }

    /**
     * Only value and signature are passed, so a missing token at any level gives null for both.
     */
    fun parseStreamAccessTokenResponse(data: StreamAccessTokenQuery.Data): AccessTokenResponse {
        return AccessTokenResponse(data.streamPlaybackAccessToken?.playbackAccessTokenFragment?.value, data.streamPlaybackAccessToken?.playbackAccessTokenFragment?.signature)
    }

    fun parseVodAccessTokenResponse(data: VodAccessTokenQuery.Data): AccessTokenResponse {
        return AccessTokenResponse(
            data.videoPlaybackAccessToken?.value,
            data.videoPlaybackAccessToken?.signature
        )
    }

    private fun getExpirationAsMsSinceEpoch(fragment: PlaybackAccessTokenFragment): Long {
        // A plain substring check gates JSON parsing, so a value without "expires" skips it and
        // gets -1.
        return if (fragment.value.contains("expires")) {
            try {
                val expirationString = JSONObject(fragment.value).get("expires")
                // The field is read as whole seconds, so 1800 becomes 1,800,000 ms.
                SECOND_IN_MS * (expirationString as Int)
            } catch (exception: JsonSyntaxException) {
                DEFAULT_EXPIRATION
            }
        } else DEFAULT_EXPIRATION
    }

    companion object {
        /**
         * Marks an unknown expiry.
         */
        private const val DEFAULT_EXPIRATION = -1L
        private const val SECOND_IN_MS = 1000L
    }
}
