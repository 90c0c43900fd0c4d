/*
 * Records, as Apollo compiled selections, the fields a query reads for the custom community points
 * rewards of a user's channel, with the user looked up by the `id` variable. The path runs user,
 * channel, communityPointsSettings, customRewards, and each reward selects its title, cost, state
 * flags, prompt and two images. Each selection list is declared before the parent field that
 * passes it to selections(). This order matters because the object initializes its properties top
 * to bottom.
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
import tv.twitch.gql.type.CommunityPointsCustomReward
import tv.twitch.gql.type.CommunityPointsImage
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object CommunityPointsCustomRewardsQuerySelections {
  /**
   * __typename is selected next to a fragment limited to CommunityPointsImage, so the shared image
   * fields from CommunityPointsImageFragmentSelections.root are read only for that type.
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
   * Identical to image, but kept as a separate list because it backs the non-null defaultImage
   * field.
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
   * id, title, cost and the five is* flags are non-null, while image, backgroundColor and prompt
   * may be null. defaultImage is non-null and has its own selection list.
   */
  private val customRewards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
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
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isInStock",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPaused",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSubOnly",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isUserInputRequired",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "prompt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "defaultImage",
      type = CommunityPointsImage.type.notNull()
    )
    .selections(defaultImage)
    .build()
  )

  /**
   * customRewards is a nullable list whose CommunityPointsCustomReward entries are never null.
   */
  private val communityPointsSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customRewards",
      type = CommunityPointsCustomReward.type.notNull().list()
    )
    .selections(customRewards)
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
   * The single public entry point: user is nullable, and its `id` argument comes from the
   * operation variable of that name.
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
