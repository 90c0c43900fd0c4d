/*
 * Describes a GraphQL mutation that records a user's vendor consent choices under one privacy law
 * and reads back the resulting consent model. The five constructor values are written as
 * variables, and the document builds the updateConsent input object from four of them inline. The
 * response adapter parses the reply into Data, then UpdateConsent, then Consent wrapping
 * ConsentModelFragment. includeTcfFields is not part of the input. It only decides whether the
 * server returns the GDPR preference block.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UpdateConsentMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateConsentMutation_VariablesAdapter
import tv.twitch.gql.fragment.ConsentModelFragment
import tv.twitch.gql.selections.UpdateConsentMutationSelections
import tv.twitch.gql.type.GDPRUserPreferencesInput
import tv.twitch.gql.type.PrivacyLawName
import tv.twitch.gql.type.VendorConsentStatusInput

/**
 * The mutation to update consent.
 */
data class UpdateConsentMutation(
  val userId: String,
  val privacyLawName: PrivacyLawName,
  val vendorStatus: List<VendorConsentStatusInput>,
  val gdprUserPreferences: Optional<GDPRUserPreferencesInput?>,
  val includeTcfFields: Boolean
) : Mutation<UpdateConsentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes all five properties as variables. userId becomes $userId, which the document places in
   * the input's consentSessionID field. gdprUserPreferences is an Optional and the document
   * declares that variable nullable, so it can be left absent or sent as null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateConsentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateConsentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(selections = UpdateConsentMutationSelections.root)
    .build()

  /**
   * updateConsent and consent are both nullable, so callers null-check each level before reading
   * the fragment.
   */
  data class Data(
    val updateConsent: UpdateConsent?
  ) : Mutation.Data

  data class UpdateConsent(
    val consent: Consent?
  )

  data class Consent(
    val __typename: String,
    val consentModelFragment: ConsentModelFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "0b96dda538126ee16e2069d03d283f68372b2719e8696e663ed40e9ba5ea1e29"

    /**
     * The operation is followed by the three fragment definitions it reaches. ConsentModelFragment
     * spreads PurposeOrFeatureConsentStatusModelFragment and IabInformationModelFragment, and the
     * former spreads the latter again. Dropping one leaves a spread undefined, which makes the
     * GraphQL document invalid.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation UpdateConsentMutation(\$userId: ID!, \$privacyLawName: PrivacyLawName!, \$vendorStatus: [VendorConsentStatusInput!]!, \$gdprUserPreferences: GDPRUserPreferencesInput, \$includeTcfFields: Boolean!) { updateConsent(input: { consentSessionID: \$userId privacyLawName: \$privacyLawName vendorStatus: \$vendorStatus gdprUserPreferences: \$gdprUserPreferences } ) { consent { __typename ...ConsentModelFragment } } }  fragment IabInformationModelFragment on IABSpecifiedInformation { id name description legalDescriptions { header bullets } }  fragment PurposeOrFeatureConsentStatusModelFragment on PurposeOrFeatureConsentStatus { iabInformation { __typename ...IabInformationModelFragment } consentStatus hasUserSetConsent }  fragment ConsentModelFragment on Consent { id isDeniedUnderage privacyLawName shouldShowDismissButton shouldShowNotification shouldShowSettingsPage vendorConsentStatus { __typename ... on CCPAVendorConsent { status { consentStatus hasUserSetConsent isVisible name } } ... on ROWVendorConsent { status { consentStatus hasUserSetConsent isVisible name } } ... on GDPRVendorConsent { status { __typename ... on TCFCookieVendor { consentStatus cookieVendorType features hasUserSetConsent isVisible name policyURL purposes specialFeatures specialPurposes cookieMaxAgeSeconds } ... on NonTCFCookieVendor { consentStatus cookieVendorType hasUserSetConsent isVisible name policyURL } } } } gdprUserPreferences @include(if: \$includeTcfFields) { tcData { tcString tcfPolicyVersion cmpID cmpVersion ifGDPRApplies isServiceSpecific hasNonStandardStacks publisherCountryCode hasPurposeOneTreatment purpose { consents legitimateInterests } vendor { consents legitimateInterests } specialFeatureOptins } purpose { __typename ...PurposeOrFeatureConsentStatusModelFragment } specialPurpose { __typename ...IabInformationModelFragment } features { __typename ...IabInformationModelFragment } specialFeatureOptIns { __typename ...PurposeOrFeatureConsentStatusModelFragment } hasUserSetPurposeConsent } }"

    const val OPERATION_NAME: String = "UpdateConsentMutation"
  }
}
