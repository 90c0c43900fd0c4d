/*
 * Emote set with a required id, an optional list of emotes that may contain nulls, and an optional
 * owner. Each nested entry pairs its __typename with a reused fragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class EmoteSetFragment(
  val id: String,
  val emotes: List<Emote?>?,
  val owner: Owner?,
) : Fragment.Data {
  data class Emote(
    val __typename: String,
    val emoteFragment: EmoteFragment,
    val modifiers: List<Modifier>?,
  )

  data class Modifier(
    val code: String,
  )

  data class Owner(
    val __typename: String,
    val emoteOwnerFragment: EmoteOwnerFragment,
  )
}
