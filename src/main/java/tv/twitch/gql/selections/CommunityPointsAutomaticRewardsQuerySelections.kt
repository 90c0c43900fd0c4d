/*
 * Records, as Apollo compiled selections, the fields a query reads for the automatic community
 * points rewards of a user's channel, with the user looked up by the `id` variable. The nested
 * lists are selection sets named after their fields. Root selects user, then channel,
 * communityPointsSettings and automaticRewards, and each reward selects its settings plus two
 * images. Properties are declared innermost first because the object initializes them top to
 * bottom, and each parent reads its child list while it is built.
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
import tv.twitch.gql.type.CommunityPointsAutomaticReward
import tv.twitch.gql.type.CommunityPointsAutomaticRewardType
import tv.twitch.gql.type.CommunityPointsChannelSettings
import tv.twitch.gql.type.CommunityPointsImage
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object CommunityPointsAutomaticRewardsQuerySelections {
  /**
   * Selecting __typename alongside the fragment lets the fields from
   * CommunityPointsImageFragmentSelections.root apply when the returned object is a
   * CommunityPointsImage, the only listed possible type.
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
   * Same contents as image, kept as its own list because defaultImage is a separate field of each
   * reward.
   */
  private val defaultImage: List<CompiledSelection> = listOf(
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
   * Current and default values come in pairs. cost, backgroundColor and image may be null, while
   * defaultCost, defaultBackgroundColor and defaultImage are non-null, so a missing current value
   * still leaves its default present. minimumCost, isEnabled, id and type are also non-null.
   */
  private val automaticRewards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CommunityPointsAutomaticRewardType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = CommunityPointsImage.type
    )
    .selections(image)
    .build(),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cost",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "minimumCost",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultBackgroundColor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultCost",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultImage",
      type = CommunityPointsImage.type.notNull()
    )
    .selections(defaultImage)
    .build()
  )

  /**
   * Rewards arrive as a nullable list whose CommunityPointsAutomaticReward entries are each
   * non-null.
   */
  private val communityPointsSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "automaticRewards",
      type = CommunityPointsAutomaticReward.type.notNull().list()
    )
    .selections(automaticRewards)
    .build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "communityPointsSettings",
      type = CommunityPointsChannelSettings.type
    )
    .selections(communityPointsSettings)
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
   * user is nullable at the root, and its `id` argument is bound to the operation variable of the
   * same name at run time rather than fixed here.
   */
  val root: List<CompiledSelection> = listOf(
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
