/*
 * Drop model parsed from a response: id, name, claim duration and start and end times are
 * required, while the mission texts and benefit edges may be missing.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class EventBasedDropModelFragment(
  val id: String,
  val name: String,
  val claimDurationSeconds: Int,
  val startAt: String,
  val endAt: String,
  val missionName: String?,
  val missionDescription: String?,
  val benefitEdges: List<BenefitEdge>?,
) : Fragment.Data {
  data class BenefitEdge(
    val __typename: String,
    val dropBenefitEdgeFragment: DropBenefitEdgeFragment,
  )
}
