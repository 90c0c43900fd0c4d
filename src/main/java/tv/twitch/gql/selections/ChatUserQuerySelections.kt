/*
 * Builds the selection tree for a query with two top-level fields. One fetches a user by login
 * through UserModelFragmentSelections. The other optionally fetches the subscription products of a
 * channel looked up by id. The two root fields differ by alias, arguments and an include
 * condition, and each nested list must be declared before root reads it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.StandardGiftSubscriptionProductFragmentSelections
import tv.twitch.gql.fragment.selections.UserModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SubscriptionProduct
import tv.twitch.gql.type.User

object ChatUserQuerySelections {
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
    ).selections(
      selections = UserModelFragmentSelections.root
    ).build()
  )

  /**
   * subscriptionProducts is a nullable list of nullable items; __typename lets each item be
   * matched to SubscriptionProduct before the gift fragment applies.
   */
  private val subscriptionProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SubscriptionProduct",
      possibleTypes = listOf(
        "SubscriptionProduct"
      )
    ).selections(
      selections = StandardGiftSubscriptionProductFragmentSelections.root
    ).build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscriptionProducts",
      type = SubscriptionProduct.type.list()
    ).selections(subscriptionProducts).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "login",
          value = CompiledVariable("login")
        )
      )
    ).selections(user).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).alias("channel").condition(
      listOf(
        CompiledCondition("giftSubEnabled", false)
      )
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("channelId")
        )
      )
    ).selections(channel).build()
  )
}
