/*
 * Reads a user's consent record. The two constructor values fill the query's $user and
 * $includeTcfFields variables. The whole consent object is parsed through ConsentModelFragment,
 * which branches on the vendor consent type and includes the GDPR preference block only when the
 * flag is true. Both values take part in equals and hashCode, so the same user with a different
 * flag is a different query.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ConsentQuery_ResponseAdapter
import tv.twitch.gql.adapter.ConsentQuery_VariablesAdapter
import tv.twitch.gql.fragment.ConsentModelFragment
import tv.twitch.gql.selections.ConsentQuerySelections

/**
 * The property names differ from the document's variable names, userId for $user and tcfEnabled
 * for $includeTcfFields. The document passes the user value to consent as consentSessionID.
 */
class ConsentQuery(
  val userId: String,
  val tcfEnabled: Boolean,
) : Query<ConsentQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ConsentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ConsentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ConsentQuerySelections.root).build()

  override fun document(): String =
      "query ConsentQuery(\$user: ID!, \$includeTcfFields: Boolean!) { consent(consentSessionID: \$user) { __typename ...ConsentModelFragment } }  fragment IabInformationModelFragment on IABSpecifiedInformation { id name description legalDescriptions { header bullets } }  fragment PurposeOrFeatureConsentStatusModelFragment on PurposeOrFeatureConsentStatus { iabInformation { __typename ...IabInformationModelFragment } consentStatus hasUserSetConsent }  fragment ConsentModelFragment on Consent { id isDeniedUnderage privacyLawName shouldShowDismissButton shouldShowNotification shouldShowSettingsPage vendorConsentStatus { __typename ... on CCPAVendorConsent { status { consentStatus hasUserSetConsent isVisible name } } ... on ROWVendorConsent { status { consentStatus hasUserSetConsent isVisible name } } ... on GDPRVendorConsent { status { __typename ... on TCFCookieVendor { consentStatus cookieVendorType features hasUserSetConsent isVisible name policyURL purposes specialFeatures specialPurposes cookieMaxAgeSeconds } ... on NonTCFCookieVendor { consentStatus cookieVendorType hasUserSetConsent isVisible name policyURL } } } } gdprUserPreferences @include(if: \$includeTcfFields) { tcData { tcString tcfPolicyVersion cmpID cmpVersion ifGDPRApplies isServiceSpecific hasNonStandardStacks publisherCountryCode hasPurposeOneTreatment purpose { consents legitimateInterests } vendor { consents legitimateInterests } specialFeatureOptins } purpose { __typename ...PurposeOrFeatureConsentStatusModelFragment } specialPurpose { __typename ...IabInformationModelFragment } features { __typename ...IabInformationModelFragment } specialFeatureOptIns { __typename ...PurposeOrFeatureConsentStatusModelFragment } hasUserSetPurposeConsent } }"

  override fun id(): String = "29d545eafd4a01847b52db3cc7d42cb7f8691f69bb4b318b83285a23be64b598"

  override fun name(): String = "ConsentQuery"

  /**
   * Both values have to match. The flag changes which fields come back, not just how they are
   * filtered.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConsentQuery) return false
    return userId == other.userId &&
        tcfEnabled == other.tcfEnabled
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + tcfEnabled.hashCode()
    return result
  }

  override fun toString(): String =
      "ConsentQuery(userId=$userId, tcfEnabled=$tcfEnabled)"

  data class Data(
    val consent: Consent?,
  ) : Query.Data

  /**
   * consent is nullable on Data, but once present it always carries __typename and the fragment
   * fields.
   */
  data class Consent(
    val __typename: String,
    val consentModelFragment: ConsentModelFragment,
  )

  companion object
}
