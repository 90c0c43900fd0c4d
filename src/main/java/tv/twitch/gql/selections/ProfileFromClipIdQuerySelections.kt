/*
 * Describes, as Apollo compiled selections, the response shape of a query that fetches a clip by
 * the slug in the clipSlugId variable, then the profile data of its broadcaster. The broadcaster
 * field is selected twice: plainly for the channel model, channel metadata and color, and under
 * the alias activeStreamResponse for stream and ad fragments. The second selection is made only
 * when includeActiveStream is true. root is the public entry, and the private lists are declared
 * innermost first because object properties initialize in source order.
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
import tv.twitch.gql.type.Clip
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object ProfileFromClipIdQuerySelections {
  /**
   * __typename is requested so the Channel-only metadata fragment can be matched to the returned
   * object.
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
   * Selection set for the clip's broadcaster; it must stay below channelMetadata, which it nests
   * under the channel field, or that reference would still be null when this list is built.
   */
  private val broadcaster: List<CompiledSelection> = listOf(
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
   * Broadcaster takes no argument, so the clip alone decides which user is returned, and both
   * entries resolve to that same user under different response keys.
   */
  private val clip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    ).selections(broadcaster).build(),
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    ).alias("activeStreamResponse").condition(listOf(
        CompiledCondition(
          name = "includeActiveStream",
          inverted = false
        )
      )).selections(activeStreamResponse).build()
  )

  /**
   * The sole top-level field; Clip.type is not wrapped in notNull, so the clip itself is nullable
   * in the response.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clip",
      type = Clip.type
    ).arguments(listOf(
        CompiledArgument(
          name = "slug",
          value = CompiledVariable("clipSlugId")
        )
      )).selections(clip).build()
  )
}
