/*
 * Holds an offer's platform together with an eligibility result: a required flag and an optional
 * ineligibility reason code.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.OfferIneligibilityReasonCode
import tv.twitch.gql.type.OfferPlatform

data class OfferEligibilityFragment(
  val platform: OfferPlatform,
  val eligibility: Eligibility,
) : Fragment.Data {
  data class Eligibility(
    val isEligible: Boolean,
    val reasonCode: OfferIneligibilityReasonCode?,
  )
}
