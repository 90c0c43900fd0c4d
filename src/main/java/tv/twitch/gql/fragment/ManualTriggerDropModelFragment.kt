/*
 * Holds a manually triggered drop: its id, name, claim duration, start and end times, and an
 * optional list of benefit edges.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.fragment.DropBenefitEdgeFragment

data class ManualTriggerDropModelFragment(
  val id: String,
  val name: String,
  val claimDurationSeconds: Int,
  val startAt: String,
  val endAt: String,
  val benefitEdges: List<BenefitEdge>?,
) : Fragment.Data {
  data class BenefitEdge(
    val __typename: String,
    val dropBenefitEdgeFragment: DropBenefitEdgeFragment,
  )
}
