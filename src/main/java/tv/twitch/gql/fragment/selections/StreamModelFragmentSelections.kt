/*
 * Builds a stream model by joining the broadcaster, read under the alias streamBroadcaster with
 * the channel model fragment, to every stream field from the model without channel data. root
 * takes its nested sets from the two other selection objects, so any change to them also changes
 * this model.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object StreamModelFragmentSelections {
  /**
   * __typename lets the User spread be checked against the broadcaster's concrete type.
   */
  private val __streamBroadcaster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = ChannelModelFragmentSelections.root
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    ).alias("streamBroadcaster").selections(__streamBroadcaster).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(
      selections = StreamModelWithoutChannelModelFragmentSelections.root
    ).build()
  )
}
