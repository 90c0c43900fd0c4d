/*
 * Model of a time-based drop: id, name, required minutes, start and end strings, optional
 * prerequisite drop ids, and optional benefit edges that each pair a __typename with a
 * DropBenefitEdgeFragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class TimeBasedDropModelFragment(
  val id: String,
  val name: String,
  val requiredMinutesWatched: Int,
  val startAt: String,
  val endAt: String,
  val preconditionDrops: List<PreconditionDrop>?,
  val benefitEdges: List<BenefitEdge>?,
) : Fragment.Data {
  data class PreconditionDrop(
    val id: String,
  )

  data class BenefitEdge(
    val __typename: String,
    val dropBenefitEdgeFragment: DropBenefitEdgeFragment,
  )
}
