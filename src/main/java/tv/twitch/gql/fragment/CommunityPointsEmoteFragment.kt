/*
 * Holds the id and token strings read for a points emote fragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class CommunityPointsEmoteFragment(
  val id: String,
  val token: String,
) : Fragment.Data
