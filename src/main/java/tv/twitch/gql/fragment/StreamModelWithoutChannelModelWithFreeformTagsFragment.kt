/*
 * Pairs the channel-free stream fragment with an optional list of freeform tags, each stored as
 * its own fragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class StreamModelWithoutChannelModelWithFreeformTagsFragment(
  val __typename: String,
  val streamModelWithoutChannelModelFragment: StreamModelWithoutChannelModelFragment,
  val freeformTags: List<FreeformTag>?,
) : Fragment.Data {
  data class FreeformTag(
    val __typename: String,
    val freeformTagFragment: FreeformTagFragment,
  )
}
