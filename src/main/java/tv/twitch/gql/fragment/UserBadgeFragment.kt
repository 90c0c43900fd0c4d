/*
 * Holds one parsed badge: its set ID, version, title and three image URLs, all as non-null
 * strings.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class UserBadgeFragment(
  val setID: String,
  val imageUrlNormal: String,
  val imageUrlDouble: String,
  val imageUrlQuadruple: String,
  val version: String,
  val title: String,
) : Fragment.Data
