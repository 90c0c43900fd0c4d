/*
 * Holds one emote owner's user fields; only profileImageURL may be null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class EmoteOwnerFragment(
  val id: String,
  val login: String,
  val displayName: String,
  val profileImageURL: String?,
) : Fragment.Data
