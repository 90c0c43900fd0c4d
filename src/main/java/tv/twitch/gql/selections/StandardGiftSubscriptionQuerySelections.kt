/*
 * Selection tree for a query that fetches two users in one request by aliasing the same user
 * field. recipient is looked up by the login variable, and channel by the channelId variable. The
 * recipient list reads profile fields. The channel list also reads subscription products through a
 * SubscriptionProduct type condition that applies
 * StandardGiftSubscriptionProductFragmentSelections. Inner lists are declared before root so they
 * are initialised when root is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.StandardGiftSubscriptionProductFragmentSelections
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SubscriptionProduct
import tv.twitch.gql.type.User

internal object StandardGiftSubscriptionQuerySelections {
  /**
   * profileImageURL carries a fixed width argument of 300 rather than a variable, so the requested
   * size cannot change per call. bannerImageURL takes no argument and, like the profile image, may
   * be null.
   */
  private val recipient: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profileImageURL",
      type = GraphQLString.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "width",
          value = 300
        )
      ))
      .build(),
    CompiledField.Builder(
      name = "bannerImageURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is read alongside the type condition, and the product fields come from the shared
   * fragment selections rather than being listed here.
   */
  private val subscriptionProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SubscriptionProduct",
      possibleTypes = listOf("SubscriptionProduct")
    )
      .selections(StandardGiftSubscriptionProductFragmentSelections.root)
      .build()
  )

  /**
   * subscriptionProducts is a nullable list whose items are also nullable, since neither the list
   * nor SubscriptionProduct is wrapped in notNull.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subscriptionProducts",
      type = SubscriptionProduct.type.list()
    )
      .selections(subscriptionProducts)
      .build()
  )

  /**
   * Both entries query user, and the aliases keep their results under the separate keys recipient
   * and channel so the two lookups do not collide. Either alias may come back null, since User is
   * nullable.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .alias("recipient")
      .arguments(listOf(
        CompiledArgument(
          name = "login",
          value = CompiledVariable("login")
        )
      ))
      .selections(recipient)
      .build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .alias("channel")
      .arguments(listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("channelId")
        )
      ))
      .selections(channel)
      .build()
  )
}
