/*
 * Selects the consent data for one purpose or feature: its IAB information, its consent status and
 * whether the user has set consent, all declared non-null. The IAB information is read through an
 * inline fragment on IABSpecifiedInformation that reuses
 * IabInformationModelFragmentSelections.root, with __typename selected beside it for type
 * matching.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ConsentStatus
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.IABSpecifiedInformation

object PurposeOrFeatureConsentStatusModelFragmentSelections {
  /**
   * Declared before root because root passes it to selections(); swapping the order would hand
   * root an uninitialized, null list.
   */
  private val iabInformation: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledFragment.Builder(
            typeCondition = "IABSpecifiedInformation",
          possibleTypes = listOf("IABSpecifiedInformation")
        ).selections(IabInformationModelFragmentSelections.root).build()
      )

  /**
   * iabInformation, consentStatus and hasUserSetConsent are all declared non-null.
   */
  val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "iabInformation",
          type = IABSpecifiedInformation.type.notNull()
        ).selections(iabInformation).build(), 
        CompiledField.Builder(
            name = "consentStatus",
          type = ConsentStatus.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "hasUserSetConsent",
          type = GraphQLBoolean.type.notNull()
        ).build()
      )
}
