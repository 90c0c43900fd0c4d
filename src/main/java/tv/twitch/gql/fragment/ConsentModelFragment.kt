/*
 * Holds the consent response as immutable Fragment.Data classes nested under one root. Fields
 * named on* are branches that the response adapter fills only when __typename names that type, so
 * code should test them for null rather than compare the typename string. Wrapper classes such as
 * Purpose and Feature pair a __typename with a separately defined fragment object. Status and
 * Status1 carry identical fields but are distinct types, so their values are not interchangeable.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.ConsentFeature
import tv.twitch.gql.type.ConsentPurpose
import tv.twitch.gql.type.ConsentSpecialFeature
import tv.twitch.gql.type.ConsentSpecialPurpose
import tv.twitch.gql.type.ConsentStatus
import tv.twitch.gql.type.CookieVendorType
import tv.twitch.gql.type.PrivacyLawName
import tv.twitch.gql.type.VendorName

/**
 * Root record with six required scalar or enum fields and a required vendorConsentStatus.
 * gdprUserPreferences is null when the response has no such block.
 */
data class ConsentModelFragment(
  val id: String,
  val isDeniedUnderage: Boolean,
  val privacyLawName: PrivacyLawName,
  val shouldShowDismissButton: Boolean,
  val shouldShowNotification: Boolean,
  val shouldShowSettingsPage: Boolean,
  val vendorConsentStatus: VendorConsentStatus,
  val gdprUserPreferences: GdprUserPreferences?,
) : Fragment.Data {
  /**
   * The adapter sets at most one of the three on* fields, the one whose type __typename names. An
   * unrecognised typename leaves all three null.
   */
  data class VendorConsentStatus(
    val __typename: String,
    val onCCPAVendorConsent: OnCCPAVendorConsent?,
    val onROWVendorConsent: OnROWVendorConsent?,
    val onGDPRVendorConsent: OnGDPRVendorConsent?,
  )

  data class OnCCPAVendorConsent(
    val status: List<Status>,
  )

  /**
   * Entry of the CCPA list. Status1 has the same fields for ROW but is a separate type.
   */
  data class Status(
    val consentStatus: ConsentStatus,
    val hasUserSetConsent: Boolean,
    val isVisible: Boolean,
    val name: VendorName,
  )

  data class OnROWVendorConsent(
    val status: List<Status1>,
  )

  data class Status1(
    val consentStatus: ConsentStatus,
    val hasUserSetConsent: Boolean,
    val isVisible: Boolean,
    val name: VendorName,
  )

  data class OnGDPRVendorConsent(
    val status: List<Status2>,
  )

  /**
   * GDPR list entry: at most one branch is set, chosen by __typename between TCF and non-TCF
   * vendors.
   */
  data class Status2(
    val __typename: String,
    val onTCFCookieVendor: OnTCFCookieVendor?,
    val onNonTCFCookieVendor: OnNonTCFCookieVendor?,
  )

  /**
   * The four list fields are null when the response sends null, which is distinct from an empty
   * list.
   */
  data class OnTCFCookieVendor(
    val consentStatus: ConsentStatus,
    val cookieVendorType: CookieVendorType,
    val features: List<ConsentFeature>?,
    val hasUserSetConsent: Boolean,
    val isVisible: Boolean,
    val name: VendorName,
    val policyURL: String,
    val purposes: List<ConsentPurpose>?,
    val specialFeatures: List<ConsentSpecialFeature>?,
    val specialPurposes: List<ConsentSpecialPurpose>?,
    val cookieMaxAgeSeconds: Int,
  )

  data class OnNonTCFCookieVendor(
    val consentStatus: ConsentStatus,
    val cookieVendorType: CookieVendorType,
    val hasUserSetConsent: Boolean,
    val isVisible: Boolean,
    val name: VendorName,
    val policyURL: String,
  )

  data class GdprUserPreferences(
    val tcData: TcData,
    val purpose: List<Purpose>,
    val specialPurpose: List<SpecialPurpose>,
    val features: List<Feature>,
    val specialFeatureOptIns: List<SpecialFeatureOptIn>,
    val hasUserSetPurposeConsent: Boolean?,
  )

  data class TcData(
    val tcString: String,
    val tcfPolicyVersion: Int,
    val cmpID: String,
    val cmpVersion: Int,
    val ifGDPRApplies: Boolean?,
    val isServiceSpecific: Boolean,
    val hasNonStandardStacks: Boolean,
    val publisherCountryCode: String,
    val hasPurposeOneTreatment: Boolean,
    val purpose: Purpose1,
    val vendor: Vendor,
    val specialFeatureOptins: String?,
  )

  data class Purpose1(
    val consents: String?,
    val legitimateInterests: String?,
  )

  data class Vendor(
    val consents: String?,
    val legitimateInterests: String?,
  )

  data class Purpose(
    val __typename: String,
    val purposeOrFeatureConsentStatusModelFragment: PurposeOrFeatureConsentStatusModelFragment,
  )

  data class SpecialPurpose(
    val __typename: String,
    val iabInformationModelFragment: IabInformationModelFragment,
  )

  data class Feature(
    val __typename: String,
    val iabInformationModelFragment: IabInformationModelFragment,
  )

  data class SpecialFeatureOptIn(
    val __typename: String,
    val purposeOrFeatureConsentStatusModelFragment: PurposeOrFeatureConsentStatusModelFragment,
  )
}
