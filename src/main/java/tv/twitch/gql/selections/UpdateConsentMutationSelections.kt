/*
 * Builds the compiled selection tree for the updateConsent mutation, which returns a nullable
 * consent expanded through a shared consent-model fragment. The input object is assembled field by
 * field from four operation variables. Nested lists precede root because object properties
 * initialize in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ConsentModelFragmentSelections
import tv.twitch.gql.type.Consent
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateConsentPayload

object UpdateConsentMutationSelections {
  /**
   * __typename travels with the fragment so the returned object's concrete type can be matched to
   * "Consent".
   */
  private val consent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Consent",
          possibleTypes = listOf("Consent")
      ).selections(ConsentModelFragmentSelections.root)
        .build()
  )

  private val updateConsent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "consent",
          type = Consent.type
      ).selections(consent)
        .build()
  )

  /**
   * The input field consentSessionID is filled from the variable userId, so an argument field name
   * and its variable name do not have to match. The other three fields reuse their own names as
   * variable names.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "updateConsent",
          type = UpdateConsentPayload.type
      ).arguments(listOf(
          CompiledArgument("input", mapOf(
      "consentSessionID" to CompiledVariable("userId"), 
      "privacyLawName" to CompiledVariable("privacyLawName"), 
      "vendorStatus" to CompiledVariable("vendorStatus"), 
      "gdprUserPreferences" to CompiledVariable("gdprUserPreferences")
    ))
      ))
        .selections(updateConsent)
        .build()
  )
}
