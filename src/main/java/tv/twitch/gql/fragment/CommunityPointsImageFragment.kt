/*
 * Holds the three required image URL strings for url, url2x and url4x.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class CommunityPointsImageFragment(
  val url: String,
  val url2x: String,
  val url4x: String,
) : Fragment.Data
