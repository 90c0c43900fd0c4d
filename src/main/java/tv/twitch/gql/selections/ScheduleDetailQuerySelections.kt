/*
 * Lays out, as Apollo compiled selections, a query that fetches one schedule segment by the id
 * variable. The segment's own fields come from ScheduleSegmentFragmentSelections.root, applied
 * when __typename is ScheduleSegment. Beside them, the query reads the profile image, display name
 * and login of the owner of the segment's channel. Each list is declared before the list that
 * embeds it, because the object's properties initialize top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ScheduleSegmentFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ScheduleSegment
import tv.twitch.gql.type.User

public object ScheduleDetailQuerySelections {
  /**
   * The width argument is a fixed 300 rather than a variable, so every run of this query asks for
   * the same image size. Changing the size means editing this literal.
   */
  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profileImageURL",
      type = GraphQLString.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "width",
          value = 300
        )
      )
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both channel and owner are nullable types, so a segment can come back without any owner
   * details.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(
      selections = owner
    ).build()
  )

  private val scheduleSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduleSegment",
      possibleTypes = listOf("ScheduleSegment")
    ).selections(
      selections = ScheduleSegmentFragmentSelections.root
    ).build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(
      selections = channel
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scheduleSegment",
      type = ScheduleSegment.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable(
            name = "id"
          )
        )
      )
    ).selections(
      selections = scheduleSegment
    ).build()
  )
}
