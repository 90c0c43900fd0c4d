/*
 * Describes an offer eligibility fragment: a required platform enum and a required eligibility
 * object that holds a boolean verdict and an optional reason code.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.OfferEligibility
import tv.twitch.gql.type.OfferIneligibilityReasonCode
import tv.twitch.gql.type.OfferPlatform

object OfferEligibilityFragmentSelections {
  /**
   * reasonCode is nullable while isEligible is not, so a response may carry a verdict with no
   * reason code.
   */
  private val eligibility: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "isEligible",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "reasonCode",
          type = OfferIneligibilityReasonCode.type
      ).build()
  )

  /**
   * Both fields are non-null, so every parsed result has a platform and an eligibility object.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "platform",
          type = OfferPlatform.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "eligibility",
          type = OfferEligibility.type.notNull()
      ).selections(eligibility).build()
  )
}
