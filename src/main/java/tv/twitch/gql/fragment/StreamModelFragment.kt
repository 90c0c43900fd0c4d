/*
 * Holds a stream read through two fragments: the nested broadcaster's channel fields and the
 * channel-free stream fields, each kept whole.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class StreamModelFragment(
  val __typename: String,
  val streamBroadcaster: StreamBroadcaster?,
  val streamModelWithoutChannelModelFragment: StreamModelWithoutChannelModelFragment,
) : Fragment.Data {
  data class StreamBroadcaster(
    val __typename: String,
    val channelModelFragment: ChannelModelFragment,
  )
}
