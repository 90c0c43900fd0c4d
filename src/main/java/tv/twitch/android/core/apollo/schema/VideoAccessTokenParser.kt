/*
 * Contract for converting a playback access token fragment, which may be null, into an optional
 * AccessTokenResponse.
 */
package tv.twitch.android.core.apollo.schema

import tv.twitch.android.models.AccessTokenResponse
import tv.twitch.gql.fragment.PlaybackAccessTokenFragment

interface VideoAccessTokenParser {

    fun parsePlaybackAccessToken(fragment: PlaybackAccessTokenFragment?): AccessTokenResponse?
}
