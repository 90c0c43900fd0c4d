package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.UpdateUserErrorCode

data class EmoteSetFragment(
  val id: String,
  val emotes: List<Emote?>?,
  val owner: Owner?,
) : Fragment.Data {
  data class Emote(
    val __typename: String,
    val emoteFragment: EmoteFragment,
    val modifiers: Modifiers?,
  )

  data class Modifiers(
    val code: UpdateUserErrorCode,
  )

  data class Owner(
    val __typename: String,
    val emoteOwnerFragment: EmoteOwnerFragment,
  )
}
