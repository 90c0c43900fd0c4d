/*
 * Describes, as Apollo CompiledSelection data, the field tree that a consent-model GraphQL
 * fragment selects. The public root list is built from the private lists above it. Each field with
 * children passes a child list to selections(). Each field whose value can take several concrete
 * types pairs a __typename field with one CompiledFragment per type. Because object properties
 * initialize from top to bottom, every child list must stay declared above the list that nests it.
 * The gdprUserPreferences branch is selected only when the includeTcfFields variable is true.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CCPACookieVendor
import tv.twitch.gql.type.ConsentFeature
import tv.twitch.gql.type.ConsentPurpose
import tv.twitch.gql.type.ConsentSignal
import tv.twitch.gql.type.ConsentSpecialFeature
import tv.twitch.gql.type.ConsentSpecialPurpose
import tv.twitch.gql.type.ConsentStatus
import tv.twitch.gql.type.CookieVendorType
import tv.twitch.gql.type.GDPRCookieVendor
import tv.twitch.gql.type.GDPRUserPreferences
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.IABSpecifiedInformation
import tv.twitch.gql.type.PrivacyLawName
import tv.twitch.gql.type.PurposeOrFeatureConsentStatus
import tv.twitch.gql.type.ROWCookieVendor
import tv.twitch.gql.type.TCData
import tv.twitch.gql.type.VendorConsent
import tv.twitch.gql.type.VendorName

/**
 * Holds only read-only lists, built once when the object is first accessed and then shared by
 * every reader.
 */
object ConsentModelFragmentSelections {
  /**
   * Fields read from each CCPA vendor entry. Type wrappers read from the inside out, so
   * VendorName.type.notNull() means a non-null VendorName.
   */
  private val status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consentStatus",
      type = ConsentStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasUserSetConsent",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isVisible",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = VendorName.type.notNull()
    ).build()
  )

  /**
   * Branch used when vendorConsentStatus is a CCPAVendorConsent. Its status is a non-null list of
   * non-null CCPACookieVendor objects, [CCPACookieVendor!]!, and each element is read with the
   * status selections above.
   */
  private val onCCPAVendorConsent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = CCPACookieVendor.type.notNull().list().notNull()
    ).selections(
      selections = status
    ).build()
  )

  /**
   * Holds the same four fields as status, in a separate list for the ROW branch, so editing one
   * list leaves the other branch unchanged.
   */
  private val status1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consentStatus",
      type = ConsentStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasUserSetConsent",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isVisible",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = VendorName.type.notNull()
    ).build()
  )

  /**
   * ROW counterpart of onCCPAVendorConsent. It differs only in the element type ROWCookieVendor
   * and in nesting status1 instead of status.
   */
  private val onROWVendorConsent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = ROWCookieVendor.type.notNull().list().notNull()
    ).selections(
      selections = status1
    ).build()
  )

  /**
   * Fields read when a GDPR vendor entry is a TCFCookieVendor. The four IAB lists (features,
   * purposes, specialFeatures, specialPurposes) use notNull().list() with no outer notNull(), so
   * the list itself may be null while its elements may not. Every other field here is required.
   */
  private val onTCFCookieVendor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consentStatus",
      type = ConsentStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cookieVendorType",
      type = CookieVendorType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "features",
      type = ConsentFeature.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "hasUserSetConsent",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isVisible",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = VendorName.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "policyURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "purposes",
      type = ConsentPurpose.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "specialFeatures",
      type = ConsentSpecialFeature.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "specialPurposes",
      type = ConsentSpecialPurpose.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "cookieMaxAgeSeconds",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Fields for a NonTCFCookieVendor. It has the shared vendor fields plus cookieVendorType and
   * policyURL, but none of the IAB lists or cookieMaxAgeSeconds of the TCF branch.
   */
  private val onNonTCFCookieVendor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consentStatus",
      type = ConsentStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cookieVendorType",
      type = CookieVendorType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasUserSetConsent",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isVisible",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = VendorName.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "policyURL",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * GDPR vendor entries can be either of two types, so __typename is selected first and decides
   * which inline fragment applies. An entry whose typename is neither TCFCookieVendor nor
   * NonTCFCookieVendor yields only __typename.
   */
  private val status2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TCFCookieVendor",
      possibleTypes = listOf(
        "TCFCookieVendor"
      )
    ).selections(
      selections = onTCFCookieVendor
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NonTCFCookieVendor",
      possibleTypes = listOf(
        "NonTCFCookieVendor"
      )
    ).selections(
      selections = onNonTCFCookieVendor
    ).build()
  )

  /**
   * GDPR branch. Unlike the CCPA and ROW branches, its elements are typed GDPRCookieVendor and are
   * read through the type-dependent status2 selections instead of a flat field list.
   */
  private val onGDPRVendorConsent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GDPRCookieVendor.type.notNull().list().notNull()
    ).selections(
      selections = status2
    ).build()
  )

  /**
   * Selections for the required vendorConsentStatus field: __typename plus one inline fragment per
   * privacy-law variant. Each fragment's possibleTypes holds only its own type name, so at most
   * one of the three matches a given response object. Adding a new variant means adding another
   * fragment here, placed after its child list.
   */
  private val vendorConsentStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CCPAVendorConsent",
      possibleTypes = listOf(
        "CCPAVendorConsent"
      )
    ).selections(
      selections = onCCPAVendorConsent
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ROWVendorConsent",
      possibleTypes = listOf(
        "ROWVendorConsent"
      )
    ).selections(
      selections = onROWVendorConsent
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GDPRVendorConsent",
      possibleTypes = listOf(
        "GDPRVendorConsent"
      )
    ).selections(
      selections = onGDPRVendorConsent
    ).build()
  )

  /**
   * Both consent-signal fields are nullable strings. The vendor list below has the same shape but
   * is a separate list.
   */
  private val purpose: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consents",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "legitimateInterests",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same shape as purpose, selected under tcData.vendor instead of tcData.purpose.
   */
  private val vendor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consents",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "legitimateInterests",
      type = GraphQLString.type
    ).build()
  )

  /**
   * TC data fields. ifGDPRApplies and specialFeatureOptins are the only nullable ones, and the
   * rest, including the purpose and vendor objects, are required. specialFeatureOptins here is a
   * different field from specialFeatureOptIns on gdprUserPreferences; the two names differ in the
   * case of the I.
   */
  private val tcData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tcString",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tcfPolicyVersion",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cmpID",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cmpVersion",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ifGDPRApplies",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isServiceSpecific",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasNonStandardStacks",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publisherCountryCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasPurposeOneTreatment",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "purpose",
      type = ConsentSignal.type.notNull()
    ).selections(
      selections = purpose
    ).build(),
    CompiledField.Builder(
      name = "vendor",
      type = ConsentSignal.type.notNull()
    ).selections(
      selections = vendor
    ).build(),
    CompiledField.Builder(
      name = "specialFeatureOptins",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Reads each purpose element through a fragment on its own type, PurposeOrFeatureConsentStatus,
   * whose fields come from PurposeOrFeatureConsentStatusModelFragmentSelections.root. Changes to
   * that fragment therefore change what is read here and in specialFeatureOptIns.
   */
  private val purpose1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurposeOrFeatureConsentStatus",
      possibleTypes = listOf(
        "PurposeOrFeatureConsentStatus"
      )
    ).selections(
      selections = PurposeOrFeatureConsentStatusModelFragmentSelections.root
    ).build()
  )

  /**
   * Spreads IabInformationModelFragmentSelections.root over each IABSpecifiedInformation element,
   * exactly as features does below.
   */
  private val specialPurpose: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IABSpecifiedInformation",
      possibleTypes = listOf(
        "IABSpecifiedInformation"
      )
    ).selections(
      selections = IabInformationModelFragmentSelections.root
    ).build()
  )

  /**
   * Element selections for the features list, identical to specialPurpose.
   */
  private val features: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IABSpecifiedInformation",
      possibleTypes = listOf(
        "IABSpecifiedInformation"
      )
    ).selections(
      selections = IabInformationModelFragmentSelections.root
    ).build()
  )

  /**
   * Element selections for specialFeatureOptIns, identical to purpose1 but a separate list.
   */
  private val specialFeatureOptIns: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurposeOrFeatureConsentStatus",
      possibleTypes = listOf(
        "PurposeOrFeatureConsentStatus"
      )
    ).selections(
      selections = PurposeOrFeatureConsentStatusModelFragmentSelections.root
    ).build()
  )

  /**
   * Fields of the optional GDPR preferences object. Its four list fields are all declared [T!]!,
   * so neither a list nor any of its elements may be null, though a list may be empty.
   * hasUserSetPurposeConsent is the only nullable field here.
   */
  private val gdprUserPreferences: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tcData",
      type = TCData.type.notNull()
    ).selections(
      selections = tcData
    ).build(),
    CompiledField.Builder(
      name = "purpose",
      type = PurposeOrFeatureConsentStatus.type.notNull().list().notNull()
    ).selections(
      selections = purpose1
    ).build(),
    CompiledField.Builder(
      name = "specialPurpose",
      type = IABSpecifiedInformation.type.notNull().list().notNull()
    ).selections(
      selections = specialPurpose
    ).build(),
    CompiledField.Builder(
      name = "features",
      type = IABSpecifiedInformation.type.notNull().list().notNull()
    ).selections(
      selections = features
    ).build(),
    CompiledField.Builder(
      name = "specialFeatureOptIns",
      type = PurposeOrFeatureConsentStatus.type.notNull().list().notNull()
    ).selections(
      selections = specialFeatureOptIns
    ).build(),
    CompiledField.Builder(
      name = "hasUserSetPurposeConsent",
      type = GraphQLBoolean.type
    ).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isDeniedUnderage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "privacyLawName",
      type = PrivacyLawName.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shouldShowDismissButton",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shouldShowNotification",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shouldShowSettingsPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "vendorConsentStatus",
      type = VendorConsent.type.notNull()
    ).selections(
      selections = vendorConsentStatus
    ).build(),
    CompiledField.Builder(
      name = "gdprUserPreferences",
      type = GDPRUserPreferences.type
    ).condition(
      listOf(
        CompiledCondition(
          name = "includeTcfFields",
          inverted = false
        )
      )
    ).selections(
      selections = gdprUserPreferences
    ).build()
  )
}
