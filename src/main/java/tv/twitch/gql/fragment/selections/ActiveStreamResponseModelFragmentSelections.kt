/*
 * Lists the fields selected on a result that may be a User, in which case
 * HostedStreamModelFragmentSelections applies. It also selects a nullable stream field, which
 * applies StreamModelFragmentSelections when its concrete type is Stream.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream

object ActiveStreamResponseModelFragmentSelections {
  /**
   * __typename is requested first so that the runtime can tell whether the Stream type condition
   * matches before it reads the fragment's fields.
   */
  private val stream: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Stream",
          possibleTypes = listOf("Stream")
      ).selections(
          selections = StreamModelFragmentSelections.root
      ).build()
  )

  /**
   * The User fragment and the stream field sit side by side at root, so a User result gets both
   * the hosted-stream fields and its own stream selection.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
      ).selections(
          selections = HostedStreamModelFragmentSelections.root
      ).build(),
      CompiledField.Builder(
          name = "stream",
          type = Stream.type
      ).selections(
          selections = stream
      ).build()
  )
}
