/*
 * Holds the result of an ad-free check as a chain of nullable wrappers that ends in one required
 * Boolean.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HasAdFreeSubscriptionBenefitFragment(
  val self: Self?,
) : Fragment.Data {
  data class Self(
    val subscriptionBenefit: SubscriptionBenefit?,
  )

  data class SubscriptionBenefit(
    val product: Product?,
  )

  data class Product(
    val hasAdFree: Boolean,
  )
}
