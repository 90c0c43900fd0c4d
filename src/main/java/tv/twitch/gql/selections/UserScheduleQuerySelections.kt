/*
 * Describes, as nested Apollo compiled selections reached through root, a query for the streaming
 * schedule and current stream of the user given by the user variable. The schedule returns an
 * optional interruption, the next segment, and a page of segments that starts after the after
 * variable. The next segment and each listed segment use the same schedule segment fragment, and
 * stream uses the stream model fragment. Lists are declared before the lists that nest them
 * because object properties initialize top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ScheduleSegmentFragmentSelections
import tv.twitch.gql.fragment.selections.StreamModelFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.Schedule
import tv.twitch.gql.type.ScheduleInterruption
import tv.twitch.gql.type.ScheduleSegment
import tv.twitch.gql.type.ScheduleSegmentListConnection
import tv.twitch.gql.type.ScheduleSegmentListEdge
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object UserScheduleQuerySelections {
  /**
   * Both startAt and endAt are non-null, but the interruption itself is nullable, so a schedule
   * without one returns null here.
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
   * This has the same content as node below. Both apply the schedule segment fragment when
   * __typename is ScheduleSegment, so a change to that fragment affects the next segment and the
   * listed segments alike.
   */
  private val nextSegment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ScheduleSegment",
          possibleTypes = listOf("ScheduleSegment")
      )
      .selections(ScheduleSegmentFragmentSelections.root)
      .build()
  )

  private val pageInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "hasNextPage",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  private val node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ScheduleSegment",
          possibleTypes = listOf("ScheduleSegment")
      )
      .selections(ScheduleSegmentFragmentSelections.root)
      .build()
  )

  /**
   * Unlike most nested objects in this file, node is declared non-null here, so every edge carries
   * a segment alongside its cursor.
   */
  private val edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = ScheduleSegment.type.notNull()
      )
      .selections(node)
      .build(),
      CompiledField.Builder(
          name = "cursor",
          type = Cursor.type.notNull()
      ).build()
  )

  /**
   * edges is a nullable list of non-null edges. While hasNextPage is true, passing the cursor of
   * the last edge back as the after variable requests the following page.
   */
  private val segmentList: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "pageInfo",
          type = PageInfo.type.notNull()
      )
      .selections(pageInfo)
      .build(),
      CompiledField.Builder(
          name = "edges",
          type = ScheduleSegmentListEdge.type.notNull().list()
      )
      .selections(edges)
      .build()
  )

  /**
   * segmentList is the only field here with an argument; interruption and nextSegment take none,
   * so after changes only which segments are listed.
   */
  private val schedule: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "interruption",
          type = ScheduleInterruption.type
      )
      .selections(interruption)
      .build(),
      CompiledField.Builder(
          name = "nextSegment",
          type = ScheduleSegment.type
      )
      .selections(nextSegment)
      .build(),
      CompiledField.Builder(
          name = "segmentList",
          type = ScheduleSegmentListConnection.type
      )
      .arguments(listOf(
          CompiledArgument(
              name = "after",
              value = CompiledVariable("after")
          )
      ))
      .selections(segmentList)
      .build()
  )

  private val channel: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "schedule",
          type = Schedule.type
      )
      .selections(schedule)
      .build()
  )

  private val stream: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Stream",
          possibleTypes = listOf("Stream")
      )
      .selections(StreamModelFragmentSelections.root)
      .build()
  )

  /**
   * channel and stream are sibling fields on the same user, so one request returns both the
   * schedule and the stream model fragment, and either can be null on its own.
   */
  private val user: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "channel",
          type = Channel.type
      )
      .selections(channel)
      .build(),
      CompiledField.Builder(
          name = "stream",
          type = Stream.type
      )
      .selections(stream)
      .build()
  )

  /**
   * The user variable is the only value root itself reads; after is used further down, in
   * segmentList.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "user",
          type = User.type
      )
      .arguments(listOf(
          CompiledArgument(
              name = "id",
              value = CompiledVariable("user")
          )
      ))
      .selections(user)
      .build()
  )
}
