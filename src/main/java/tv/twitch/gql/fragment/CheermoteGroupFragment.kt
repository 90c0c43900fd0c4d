/*
 * Pairs a templateURL string with nodes that each carry a typename and a CheermoteFragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class CheermoteGroupFragment(
  val nodes: List<Node>,
  val templateURL: String,
) : Fragment.Data {
  data class Node(
    val __typename: String,
    val cheermoteFragment: CheermoteFragment,
  )
}
