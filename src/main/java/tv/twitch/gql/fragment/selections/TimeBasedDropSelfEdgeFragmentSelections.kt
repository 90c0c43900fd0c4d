/*
 * Describes the selection for a drop's per-viewer edge. root holds one non-null self object, whose
 * fields are listed in the private self list declared above it.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.TimeBasedDropSelfEdge

public object TimeBasedDropSelfEdgeFragmentSelections {
  /**
   * Progress and claim state. dropInstanceID is the only nullable field, so it may be absent while
   * the three other fields are still present.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentMinutesWatched",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasPreconditionsMet",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isClaimed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dropInstanceID",
      type = GraphQLID.type
    ).build()
  )

  /**
   * self is TimeBasedDropSelfEdge.type.notNull(), so a response that includes this fragment must
   * carry the self object.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = TimeBasedDropSelfEdge.type.notNull()
    ).selections(
      selections = self
    ).build()
  )
}
