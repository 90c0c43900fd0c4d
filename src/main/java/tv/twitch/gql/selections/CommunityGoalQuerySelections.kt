/*
 * Describes a query that walks from user (by the id variable) to channel, to
 * communityPointsSettings, to its list of community goals. For each goal it selects the status,
 * text, amounts, images, and start and end times. The two image fields reuse the shared community
 * points image fragment, each with __typename so the type condition can be checked. As in the
 * other selection objects here, each child list sits above its parent because the object's
 * properties initialize in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CommunityPointsImageFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.CommunityPointsChannelSettings
import tv.twitch.gql.type.CommunityPointsCommunityGoal
import tv.twitch.gql.type.CommunityPointsCommunityGoalStatus
import tv.twitch.gql.type.CommunityPointsImage
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object CommunityGoalQuerySelections {
  /**
   * image and defaultImage use identical selection lists and differ only in their field types:
   * image may be null while defaultImage may not.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommunityPointsImage",
      possibleTypes = listOf(
        "CommunityPointsImage"
      )
    ).selections(
      selections = CommunityPointsImageFragmentSelections.root
    ).build()
  )

  private val __defaultImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommunityPointsImage",
      possibleTypes = listOf(
        "CommunityPointsImage"
      )
    ).selections(
      selections = CommunityPointsImageFragmentSelections.root
    ).build()
  )

  /**
   * Every field here is non-null except description, image, startedAt and endedAt. The five
   * GraphQLInt fields follow the GraphQL Int type, so each value fits in a signed 32-bit integer.
   */
  private val __goals: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = CommunityPointsCommunityGoalStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "durationDays",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = CommunityPointsImage.type
    ).selections(
      selections = __image
    ).build(),
    CompiledField.Builder(
      name = "defaultImage",
      type = CommunityPointsImage.type.notNull()
    ).selections(
      selections = __defaultImage
    ).build(),
    CompiledField.Builder(
      name = "amountNeeded",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pointsContributed",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "smallContribution",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "perStreamUserMaximumContribution",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isInStock",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startedAt",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "endedAt",
      type = Time.type
    ).build()
  )

  /**
   * goals is a nullable list of non-null goals, because notNull() wraps the element type and
   * list() is applied last.
   */
  private val __communityPointsSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "goals",
      type = CommunityPointsCommunityGoal.type.notNull().list()
    ).selections(
      selections = __goals
    ).build()
  )

  /**
   * user, channel and communityPointsSettings are all nullable, so a null at any of these levels
   * leaves no goals list in the result.
   */
  private val __channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "communityPointsSettings",
      type = CommunityPointsChannelSettings.type
    ).selections(
      selections = __communityPointsSettings
    ).build()
  )

  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(
      selections = __channel
    ).build()
  )

  /**
   * The variable here is named id, not channelId as in the user lookups of the other selection
   * objects, so callers must bind it under that name.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("id")
        )
      )
      ).selections(
      selections = __user
    ).build()
  )
}
