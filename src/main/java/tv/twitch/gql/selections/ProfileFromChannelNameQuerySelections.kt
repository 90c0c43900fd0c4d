/*
 * Describes, as Apollo compiled selections, the response shape of a query that looks up a user by
 * login twice. The first lookup reads profile and channel metadata; the second, under the alias
 * activeStreamResponse, reads stream and ad data only when the includeActiveStream variable is
 * set. Only root is public; the private lists are nested selection sets that root and each other
 * point at. Kotlin initializes object properties in source order, so each list must be declared
 * before any list that references it.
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

object ProfileFromChannelNameQuerySelections {
  /**
   * Selection set for the user's channel, reached through the field aliased channelMetadata;
   * __typename is selected first so the Channel type condition of the fragment can be checked
   * against the returned object.
   */
  private val channelMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Channel",
      possibleTypes = listOf(
        "Channel"
      )
    ).selections(ChannelProfileMetadataFragmentSelections.root).build()
  )

  /**
   * Must stay below channelMetadata, which it nests under the channel field, or that reference
   * would still be null when this list is built.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(ChannelModelFragmentSelections.root).build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).alias("channelMetadata").selections(channelMetadata).build(),
    CompiledField.Builder(
      name = "primaryColorHex",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both fragments share the User type condition, so a User result carries the active stream model
   * and the ad properties side by side.
   */
  private val activeStreamResponse: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(ActiveStreamResponseModelFragmentSelections.root).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(AdPropertiesFragmentSelections.root).build()
  )

  /**
   * Both entries query user with the same login argument bound to channelName; the alias keeps
   * their response keys apart, and the condition with inverted false drops the second field unless
   * includeActiveStream is true.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
        CompiledArgument(
          name = "login",
          value = CompiledVariable("channelName")
        )
      )).selections(user).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).alias("activeStreamResponse").condition(listOf(
        CompiledCondition(
          name = "includeActiveStream",
          inverted = false
        )
      )).arguments(listOf(
        CompiledArgument(
          name = "login",
          value = CompiledVariable("channelName")
        )
      )).selections(activeStreamResponse).build()
  )
}
