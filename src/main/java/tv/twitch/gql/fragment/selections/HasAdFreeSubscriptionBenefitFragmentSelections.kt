/*
 * Describes, as Apollo compiled selections, one path four fields deep: self, then
 * subscriptionBenefit, then product, then hasAdFree. Only the innermost boolean is marked notNull,
 * so any of the three outer objects may come back null.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object HasAdFreeSubscriptionBenefitFragmentSelections {
  /**
   * Declared above the lists that embed it because an object's properties initialize top to
   * bottom; a list declared lower would still be null when an earlier initializer read it.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasAdFree",
      type = tv.twitch.gql.type.GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __subscriptionBenefit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = tv.twitch.gql.type.SubscriptionProduct.type
    ).selections(__product).build()
  )

  private val __self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscriptionBenefit",
      type = tv.twitch.gql.type.SubscriptionBenefit.type
    ).selections(__subscriptionBenefit).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = tv.twitch.gql.type.UserSelfConnection.type
    ).selections(__self).build()
  )
}
