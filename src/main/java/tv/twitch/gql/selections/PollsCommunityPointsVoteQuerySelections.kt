/*
 * Selections for the community points data shown when voting in a poll: user(id) leads to channel,
 * which holds communityPointsSettings (isEnabled, name, image) and self, which leads to
 * communityPoints and balance. Inner lists are declared before the fields that embed them, since
 * object properties initialize top-down. The image level takes its fields from a shared fragment
 * instead of listing them.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CommunityPointsImageFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelSelfEdge
import tv.twitch.gql.type.CommunityPointsChannelSettings
import tv.twitch.gql.type.CommunityPointsImage
import tv.twitch.gql.type.CommunityPointsProperties
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object PollsCommunityPointsVoteQuerySelections {
  /**
   * __typename comes first and is non-null so the response can be matched against the fragment's
   * type condition; the fragment applies only when the image is a CommunityPointsImage, and its
   * fields come from CommunityPointsImageFragmentSelections.root.
   */
  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommunityPointsImage",
      possibleTypes = listOf("CommunityPointsImage")
    )
      .selections(CommunityPointsImageFragmentSelections.root)
      .build()
  )

  /**
   * isEnabled is required whenever settings are returned; name and image may each be null.
   */
  private val communityPointsSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = CommunityPointsImage.type
    )
      .selections(image)
      .build()
  )

  /**
   * balance is non-null once communityPoints is present, but communityPoints itself is nullable
   * under self.
   */
  private val communityPoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "balance",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "communityPoints",
      type = CommunityPointsProperties.type
    )
      .selections(communityPoints)
      .build()
  )

  /**
   * Channel-wide settings and the viewer's own edge sit side by side under channel, so one request
   * returns both the points setup and the viewer's balance.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "communityPointsSettings",
      type = CommunityPointsChannelSettings.type
    )
      .selections(communityPointsSettings)
      .build(),
    CompiledField.Builder(
      name = "self",
      type = ChannelSelfEdge.type
    )
      .selections(self)
      .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
      .selections(channel)
      .build()
  )

  /**
   * The user is looked up by the variable id; user and channel are nullable, so an unknown id
   * yields neither settings nor balance.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("id")
        )
      ))
      .selections(user)
      .build()
  )
}
