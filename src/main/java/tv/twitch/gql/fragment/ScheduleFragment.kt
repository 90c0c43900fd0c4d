/*
 * Holds a schedule's id, an optional interruption window and an optional paged segment list, whose
 * edges each wrap one node carrying a __typename and a full ScheduleSegmentFragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class ScheduleFragment(
  val id: String,
  val interruption: Interruption?,
  val segmentList: SegmentList?,
) : Fragment.Data {
  data class Interruption(
    val startAt: String,
    val endAt: String,
  )

  data class SegmentList(
    val edges: List<Edge>?,
  )

  data class Edge(
    val node: Node,
  )

  data class Node(
    val __typename: String,
    val scheduleSegmentFragment: ScheduleSegmentFragment,
  )
}
