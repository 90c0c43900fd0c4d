/*
 * Input pairing an optional filter and platform, each defaulting to Optional.Absent, so unset
 * fields stay absent.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class SubscriptionBenefitCriteriaInput(
  val filter: Optional<SubscriptionBenefitFilter> = Optional.Absent,
  val platform: Optional<SubscriptionPlatform> = Optional.Absent,
)
