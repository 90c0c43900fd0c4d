/*
 * Holds a playback access token as two required strings, signature and value.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class PlaybackAccessTokenFragment(
  val signature: String,
  val value: String,
) : Fragment.Data
