/*
 * Holds a channel's type name, its optional stream with an optional game, and the embedded
 * ChannelModelWithoutStreamModelFragment fields.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class ChannelModelFragment(
  val __typename: String,
  val stream: Stream?,
  val channelModelWithoutStreamModelFragment: ChannelModelWithoutStreamModelFragment,
) : Fragment.Data {
  data class Stream(
    val id: String,
    val game: Game?,
  )

  data class Game(
    val id: String,
    val name: String,
  )
}
