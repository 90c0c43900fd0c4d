/*
 * Selections for a channel profile, assembled mostly from shared fragments. One user(id:
 * channelId) field gets the channel model, an aliased channelMetadata block and primaryColorHex. A
 * second user field with the same argument, aliased activeStreamResponse, gets active-stream and
 * ad properties and carries a condition on the includeActiveStream variable so it can be left out
 * of the request. Both fields read the same user, and the alias keeps their results under
 * different keys.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ActiveStreamResponseModelFragmentSelections
import tv.twitch.gql.fragment.selections.AdPropertiesFragmentSelections
import tv.twitch.gql.fragment.selections.ChannelModelFragmentSelections
import tv.twitch.gql.fragment.selections.ChannelProfileMetadataFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object ProfileFromChannelIdQuerySelections {
  /**
   * __typename lets the response be checked against the Channel condition before
   * ChannelProfileMetadataFragmentSelections applies.
   */
  private val channelMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Channel",
      possibleTypes = listOf("Channel")
    )
      .selections(ChannelProfileMetadataFragmentSelections.root)
      .build()
  )

  /**
   * The channel field is renamed channelMetadata in the response, so readers must use that key
   * rather than channel.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
      .selections(ChannelModelFragmentSelections.root)
      .build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).alias("channelMetadata")
      .selections(channelMetadata)
      .build(),
    CompiledField.Builder(
      name = "primaryColorHex",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Two separate fragments on User are listed, each adding its own fields from a different shared
   * selection set under the same type check.
   */
  private val activeStreamResponse: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
      .selections(ActiveStreamResponseModelFragmentSelections.root)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
      .selections(AdPropertiesFragmentSelections.root)
      .build()
  )

  /**
   * CompiledCondition with inverted false acts like an include directive: the second user field is
   * sent only when includeActiveStream is true. Both user fields share the same name and argument,
   * so without the activeStreamResponse alias their results would collide under one key.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("channelId")
        )
      ))
      .selections(user)
      .build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .condition(listOf(
        CompiledCondition("includeActiveStream", false)
      ))
      .arguments(listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("channelId")
        )
      ))
      .selections(activeStreamResponse)
      .alias("activeStreamResponse").build()
  )
}
