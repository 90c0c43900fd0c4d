/*
 * Pairs the full stream fragment with an optional list of freeform tags, each tag kept as its own
 * fragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class StreamModelWithFreeformTagsFragment(
  val __typename: String,
  val streamModelFragment: StreamModelFragment,
  val freeformTags: List<FreeformTag>?,
) : Fragment.Data {
  data class FreeformTag(
    val __typename: String,
    val freeformTagFragment: FreeformTagFragment,
  )
}
