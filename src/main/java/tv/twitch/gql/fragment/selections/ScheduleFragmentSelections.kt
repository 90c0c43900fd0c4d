/*
 * Selects a schedule: its id, an optional interruption window and a connection of segments. The
 * path runs root → segmentList → edges → node. Each node is read through an inline fragment on
 * ScheduleSegment that reuses ScheduleSegmentFragmentSelections.root. The lists are declared from
 * the deepest level up, so each is initialized before the level that uses it.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ScheduleInterruption
import tv.twitch.gql.type.ScheduleSegment
import tv.twitch.gql.type.ScheduleSegmentListConnection
import tv.twitch.gql.type.ScheduleSegmentListEdge
import tv.twitch.gql.type.Time

object ScheduleFragmentSelections {
  /**
   * Both bounds are required once an interruption exists.
   */
  private val interruption: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "startAt",
          type = Time.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "endAt",
          type = Time.type.notNull()
        ).build()
      )

  /**
   * __typename is selected alongside the ScheduleSegment fragment so the segment fields apply only
   * when the node's type matches.
   */
  private val node: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledFragment.Builder(
            typeCondition = "ScheduleSegment",
          possibleTypes = listOf("ScheduleSegment")
        ).selections(ScheduleSegmentFragmentSelections.root).build()
      )

  /**
   * Every edge is declared to carry a non-null node.
   */
  private val edges: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "node",
          type = ScheduleSegment.type.notNull()
        ).selections(node).build()
      )

  /**
   * ScheduleSegmentListEdge.type.notNull().list() is [ScheduleSegmentListEdge!]: the list may be
   * null, but any entry it holds is not.
   */
  private val segmentList: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "edges",
          type = ScheduleSegmentListEdge.type.notNull().list()
        ).selections(edges).build()
      )

  /**
   * interruption and segmentList are both nullable, so a schedule may come back with only its id.
   */
  val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
          type = GraphQLID.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "interruption",
          type = ScheduleInterruption.type
        ).selections(interruption).build(), 
        CompiledField.Builder(
            name = "segmentList",
          type = ScheduleSegmentListConnection.type
        ).selections(segmentList).build()
      )
}
