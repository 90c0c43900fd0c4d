/*
 * Converts privacy-consent data between the GraphQL fragment and input types and the app's privacy
 * models, in both directions. On the read path, convertUserDataConsent picks one vendor-consent
 * branch by which privacy-law variant the fragment carries. It builds the optional GDPR
 * preferences and wraps the result in a UserDataConsent. On the write path,
 * createVendorConsentStatusInput and createGdprUserPreferencesInput turn edited model values back
 * into mutation inputs. Inbound enum converters drop values they do not recognise by returning
 * null, while outbound ones cover every model value, so inbound lists can shrink but outbound
 * lists keep their length.
 */
package tv.twitch.android.api.parsers

import com.apollographql.apollo3.api.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.models.privacy.ConsentOptions
import tv.twitch.android.models.privacy.CookieVendorType
import tv.twitch.android.models.privacy.GdprUserPreferences
import tv.twitch.android.models.privacy.IabSpecifiedInformation
import tv.twitch.android.models.privacy.LegalDescription
import tv.twitch.android.models.privacy.PrivacyLaw
import tv.twitch.android.models.privacy.PurposeOrFeatureConsentStatus
import tv.twitch.android.models.privacy.TcData
import tv.twitch.android.models.privacy.TrackingVendor
import tv.twitch.android.models.privacy.UserConsentScreen
import tv.twitch.android.models.privacy.UserConsentStatus
import tv.twitch.android.models.privacy.UserDataConsent
import tv.twitch.android.models.privacy.UserVendorConsent
import tv.twitch.android.models.privacy.VendorConsentSetting
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.fragment.ConsentModelFragment
import tv.twitch.gql.fragment.IabInformationModelFragment
import tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment
import tv.twitch.gql.type.ConsentFeature
import tv.twitch.gql.type.ConsentPurpose
import tv.twitch.gql.type.ConsentScreen
import tv.twitch.gql.type.ConsentSpecialFeature
import tv.twitch.gql.type.ConsentSpecialPurpose
import tv.twitch.gql.type.ConsentStatus
import tv.twitch.gql.type.GDPRUserPreferencesInput
import tv.twitch.gql.type.PrivacyLawName
import tv.twitch.gql.type.PurposeOrFeatureConsentStatusInput
import tv.twitch.gql.type.VendorConsentStatusInput
import tv.twitch.gql.type.VendorName

/**
 * Holds no state besides the injected localeUtil, which is read only when GDPR preference input is
 * built, so calls do not depend on each other's order.
 */
@Suppress("TooManyFunctions")
class ConsentParser @Inject constructor(private val localeUtil: LocaleUtil) {

    /**
     * Builds the full consent model from one fragment: vendor settings from whichever law-specific
     * union branch is present, GDPR preferences only when the fragment has them, and display flags
     * copied as they are.
     */
    fun convertUserDataConsent(consentModelFragment: ConsentModelFragment): UserDataConsent {
        val onGDPRVendorConsent = consentModelFragment.vendorConsentStatus.onGDPRVendorConsent
        val onCCPAVendorConsent = consentModelFragment.vendorConsentStatus.onCCPAVendorConsent
        val onROWVendorConsent = consentModelFragment.vendorConsentStatus.onROWVendorConsent
        // The branches are tried in the order GDPR, CCPA, ROW, so if several were non-null only
        // the GDPR one would be used. If none is present, the user gets an empty vendor list
        // rather than an error.
        val vendorConsentSettings: List<VendorConsentSetting> =
            when {
                onGDPRVendorConsent != null ->
                    parseTCForNonTCFConsent(onGDPRVendorConsent.status)
                onCCPAVendorConsent != null ->
                    parseBasicConsentCCPA(onCCPAVendorConsent.status)
                onROWVendorConsent != null ->
                    parseBasicConsentROW(onROWVendorConsent.status)
                else -> emptyList()
            }

        // A null gdprUserPreferences in the fragment gives a null field in the result. Purposes
        // and special-feature opt-ins carry a consent status, while special purposes and features
        // are parsed as plain IAB information without any status.
        val gdprUserPreferences: GdprUserPreferences? =
            consentModelFragment.gdprUserPreferences?.let { gdprUserPreferences ->
                val tcData: TcData = parseTcData(gdprUserPreferences.tcData)
                val purpose: List<PurposeOrFeatureConsentStatus> = parsePurposeOrFeature(
                    gdprUserPreferences.purpose.map {
                        it.purposeOrFeatureConsentStatusModelFragment
                    }
                )
                val specialPurpose: List<IabSpecifiedInformation> = gdprUserPreferences.specialPurpose.map {
                    parseIabSpecifiedInformation(it.iabInformationModelFragment)
                }
                val features: List<IabSpecifiedInformation> = gdprUserPreferences.features.map {
                    parseIabSpecifiedInformation(it.iabInformationModelFragment)
                }
                val specialFeatureOptIns: List<PurposeOrFeatureConsentStatus> = parsePurposeOrFeature(
                    gdprUserPreferences.specialFeatureOptIns.map {
                        it.purposeOrFeatureConsentStatusModelFragment
                    }
                )
                // The consent screen is always set to DEFAULT here, whatever the server sent. A
                // later caller must change it before createGdprUserPreferencesInput if another
                // screen should be reported.
                GdprUserPreferences(
                    tcData,
                    purpose,
                    specialPurpose,
                    features,
                    specialFeatureOptIns,
                    gdprUserPreferences.hasUserSetPurposeConsent,
                    UserConsentScreen.DEFAULT
                )
            }

        // ConsentOptions is built positionally, so the argument order must match its constructor:
        // underage denial, law, notification, settings page, dismiss button.
        return UserDataConsent(
            ConsentOptions(
                consentModelFragment.isDeniedUnderage,
                convertPrivacyLaw(consentModelFragment.privacyLawName),
                consentModelFragment.shouldShowNotification,
                consentModelFragment.shouldShowSettingsPage,
                consentModelFragment.shouldShowDismissButton
            ),
            UserVendorConsent(vendorConsentSettings),
            gdprUserPreferences
        )
    }

    /**
     * Maps each setting to one input entry, so the output has the same length and order as the
     * input. A setting whose status is Unknown is sent as DENIED by convertUserConsentStatus.
     */
    fun createVendorConsentStatusInput(updatedVendorConsentSettings: List<VendorConsentSetting>): List<VendorConsentStatusInput> =
        updatedVendorConsentSettings.map {
            VendorConsentStatusInput(convertUserConsentStatus(it.consentStatus), convertTrackingVendor(it.name))
        }

    /**
     * Returns null when there are no preferences. A hasUserSetPurposeConsent that is not exactly
     * true is sent as false. The language code is read from localeUtil at call time, not stored.
     * Special purposes and features are not part of the input; only purpose and special-feature
     * statuses are sent.
     */
    fun createGdprUserPreferencesInput(preferences: GdprUserPreferences?): GDPRUserPreferencesInput? =
        preferences?.let {
            GDPRUserPreferencesInput(
                consentScreen = Optional.Present(convertUserConsentScreen(it.consentScreen)),
                hasUserSetPurposeConsent = it.hasUserSetPurposeConsent == true,
                language = Optional.Present(localeUtil.getUserLanguageCode()),
                purposeStatus = convertToPurposeOrFeatureConsentStatusInputs(it.purpose),
                specialFeatureOptInStatus = convertToPurposeOrFeatureConsentStatusInputs(it.specialFeatureOptIns)
            )
        }

    /**
     * Entries whose vendor name has no model counterpart are dropped by mapNotNull, so the result
     * can be shorter than the server list.
     */
    private fun parseBasicConsentCCPA(vendorStatuses: List<ConsentModelFragment.Status>): List<VendorConsentSetting> =
        vendorStatuses.mapNotNull {
            convertTrackingVendor(it.name)?.let { vendor ->
                VendorConsentSetting.BasicVendorConsentSetting(
                    it.isVisible,
                    it.hasUserSetConsent,
                    vendor,
                    convertToUserConsentStatus(it.consentStatus)
                )
            }
        }

    /**
     * Same logic as the CCPA parser, repeated because the generated ROW status is a distinct type
     * (Status1) with the same fields.
     */
    private fun parseBasicConsentROW(vendorStatuses: List<ConsentModelFragment.Status1>): List<VendorConsentSetting> =
        vendorStatuses.mapNotNull {
            convertTrackingVendor(it.name)?.let { vendor ->
                VendorConsentSetting.BasicVendorConsentSetting(
                    it.isVisible,
                    it.hasUserSetConsent,
                    vendor,
                    convertToUserConsentStatus(it.consentStatus)
                )
            }
        }

    /**
     * Each status is either a TCF or a non-TCF cookie vendor. An entry is dropped when it is
     * neither, or when its vendor name or cookie type is unrecognised, because ifNotNull only runs
     * the block when both converted values are non-null.
     */
    @Suppress("LongMethod")
    private fun parseTCForNonTCFConsent(vendorStatuses: List<ConsentModelFragment.Status2>): List<VendorConsentSetting.CookieVenderConsentSetting> =
        vendorStatuses.mapNotNull {
            val tcfVendor = it.onTCFCookieVendor
            val nonTCFVendor = it.onNonTCFCookieVendor
            when {
                tcfVendor != null -> NullableUtils.ifNotNull(
                    convertTrackingVendor(tcfVendor.name),
                    convertCookieVendorType(tcfVendor.cookieVendorType)
                ) { trackingVendor, cookieVendorType ->
                    var convertedExpire = TimeUnit.DAYS.convert(
                        tcfVendor.cookieMaxAgeSeconds.toLong(),
                        TimeUnit.SECONDS
                    )
                    // TimeUnit.convert truncates toward zero, so any positive age shorter than a
                    // day is rounded up to 1. For example, 3600 seconds gives 0 days and becomes
                    // 1, while 172800 seconds gives 2. Negative ages end at 0: -90000 seconds
                    // converts to -1 and is clamped, and -100 seconds converts to 0 and stays 0
                    // because it is not positive.
                    if (convertedExpire == 0L && tcfVendor.cookieMaxAgeSeconds > 0) {
                        convertedExpire = 1
                    } else if (convertedExpire < 0) {
                        convertedExpire = 0
                    }

                    VendorConsentSetting.CookieVenderConsentSetting.TCFCookieVendorConsentSetting(
                        isVisible = tcfVendor.isVisible,
                        hasUserSetConsent = tcfVendor.hasUserSetConsent,
                        name = trackingVendor,
                        consentStatus = convertToUserConsentStatus(tcfVendor.consentStatus),
                        cookieVendorType = cookieVendorType,
                        features = convertFeatures(tcfVendor.features),
                        policyURL = tcfVendor.policyURL,
                        purposes = convertPurposes(tcfVendor.purposes),
                        specialFeatures = convertSpecialFeatures(tcfVendor.specialFeatures),
                        specialPurposes = convertSpecialPurposes(tcfVendor.specialPurposes),
                        cookieMaxAgeDays = convertedExpire
                    )
                }
                // Non-TCF vendors carry no purposes, features or cookie age, only the shared
                // fields and a policy URL.
                nonTCFVendor != null -> NullableUtils.ifNotNull(
                    convertTrackingVendor(nonTCFVendor.name),
                    convertCookieVendorType(nonTCFVendor.cookieVendorType)
                ) { trackingVendor, cookieVendorType ->
                    VendorConsentSetting.CookieVenderConsentSetting.NonTCFCookieVendorConsentSetting(
                        isVisible = nonTCFVendor.isVisible,
                        hasUserSetConsent = nonTCFVendor.hasUserSetConsent,
                        name = trackingVendor,
                        consentStatus = convertToUserConsentStatus(nonTCFVendor.consentStatus),
                        cookieVendorType = cookieVendorType,
                        policyURL = nonTCFVendor.policyURL
                    )
                }
                else -> null
            }
        }

    // Enum conversions between GraphQL and model types
    fun convertToUserConsentStatus(consentStatus: ConsentStatus) =
        when (consentStatus) {
            ConsentStatus.GIVEN -> UserConsentStatus.Given
            ConsentStatus.DENIED -> UserConsentStatus.Denied
            // UNKNOWN__ is Apollo's catch-all for enum values the client schema does not know, and
            // it maps to the model's Unknown state rather than to a decision.
            ConsentStatus.UNKNOWN__ -> UserConsentStatus.Unknown
        }

    /**
     * Converts the server's law name. An unrecognised law (UNKNOWN__) falls back to Row, so
     * callers always receive a usable law.
     */
    private fun convertPrivacyLaw(privacyLawName: PrivacyLawName) =
        when (privacyLawName) {
            PrivacyLawName.CCPA -> PrivacyLaw.CCPA
            PrivacyLawName.GDPR -> PrivacyLaw.GDPR
            PrivacyLawName.ROW -> PrivacyLaw.Row
            PrivacyLawName.UNKNOWN__ -> PrivacyLaw.Row
        }

    /**
     * The inbound vendor converter: names outside the listed seven give null, which the vendor
     * parsers use to skip the entry.
     */
    private fun convertTrackingVendor(vendorName: VendorName): TrackingVendor? =
        when (vendorName) {
            VendorName.TWITCH_AMAZON -> TrackingVendor.TwitchAmazon
            VendorName.BRANCH -> TrackingVendor.Branch
            VendorName.COMSCORE -> TrackingVendor.ComScore
            VendorName.GOOGLE -> TrackingVendor.Google
            VendorName.NIELSEN -> TrackingVendor.Nielsen
            VendorName.SALESFORCE_DMP -> TrackingVendor.Salesforce
            VendorName.SIZMEK -> TrackingVendor.Sizmek
            else -> null
        }

    /**
     * A null list yields an empty list, and unrecognised purposes, including UNKNOWN__, are
     * removed. The output can therefore be shorter than the input but keeps the order of the
     * recognised entries.
     */
    fun convertPurposes(purposes: List<ConsentPurpose>?): List<tv.twitch.android.models.privacy.ConsentPurpose> =
        purposes?.mapNotNull {
            when (it) {
                ConsentPurpose.STORE_ACCESS_INFO_ON_DEVICE -> tv.twitch.android.models.privacy.ConsentPurpose.STORE_ACCESS_INFO_ON_DEVICE
                ConsentPurpose.SELECT_BASIC_ADS -> tv.twitch.android.models.privacy.ConsentPurpose.SELECT_BASIC_ADS
                ConsentPurpose.CREATE_PERSONALISED_ADS_PROFILE -> tv.twitch.android.models.privacy.ConsentPurpose.CREATE_PERSONALISED_ADS_PROFILE
                ConsentPurpose.SELECT_PERSONALISED_ADS -> tv.twitch.android.models.privacy.ConsentPurpose.SELECT_PERSONALISED_ADS
                ConsentPurpose.CREATE_PERSONALISED_CONTENT_PROFILE -> tv.twitch.android.models.privacy.ConsentPurpose.CREATE_PERSONALISED_CONTENT_PROFILE
                ConsentPurpose.SELECT_PERSONALISED_CONTENT -> tv.twitch.android.models.privacy.ConsentPurpose.SELECT_PERSONALISED_CONTENT
                ConsentPurpose.MEASURE_AD_PERFORMANCE -> tv.twitch.android.models.privacy.ConsentPurpose.MEASURE_AD_PERFORMANCE
                ConsentPurpose.MEASURE_CONTENT_PERFORMANCE -> tv.twitch.android.models.privacy.ConsentPurpose.MEASURE_CONTENT_PERFORMANCE
                ConsentPurpose.APPLY_MARKET_RESEARCH_TO_GENERATE_AUDIENCE_INSIGHTS -> tv.twitch.android.models.privacy.ConsentPurpose.APPLY_MARKET_RESEARCH_TO_GENERATE_AUDIENCE_INSIGHTS
                ConsentPurpose.DEVELOP_IMPROVE_PRODUCTS -> tv.twitch.android.models.privacy.ConsentPurpose.DEVELOP_IMPROVE_PRODUCTS
                else -> null
            }
        } ?: emptyList()

    /**
     * Follows the same null-to-empty and drop-unknown rules as convertPurposes, for the two
     * recognised special features.
     */
    fun convertSpecialFeatures(specialFeatures: List<ConsentSpecialFeature>?): List<tv.twitch.android.models.privacy.ConsentSpecialFeature> =
        specialFeatures?.mapNotNull {
            when (it) {
                ConsentSpecialFeature.USE_PRECISE_GEO_DATA -> tv.twitch.android.models.privacy.ConsentSpecialFeature.USE_PRECISE_GEO_DATA
                ConsentSpecialFeature.ACTIVELY_SCAN_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION -> tv.twitch.android.models.privacy.ConsentSpecialFeature.ACTIVELY_SCAN_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION
                else -> null
            }
        } ?: emptyList()

    /**
     * Follows the same null-to-empty and drop-unknown rules as convertPurposes, for the two
     * recognised special purposes.
     */
    fun convertSpecialPurposes(specialPurposes: List<ConsentSpecialPurpose>?): List<tv.twitch.android.models.privacy.ConsentSpecialPurpose> =
        specialPurposes?.mapNotNull {
            when (it) {
                ConsentSpecialPurpose.ENSURE_SECURITY_PREVENT_FRAUD_DEBUG -> tv.twitch.android.models.privacy.ConsentSpecialPurpose.ENSURE_SECURITY_PREVENT_FRAUD_DEBUG
                ConsentSpecialPurpose.TECHNICALLY_DELIVER_ADS_CONTENT -> tv.twitch.android.models.privacy.ConsentSpecialPurpose.TECHNICALLY_DELIVER_ADS_CONTENT
                else -> null
            }
        } ?: emptyList()

    /**
     * Follows the same null-to-empty and drop-unknown rules as convertPurposes, for the three
     * recognised features.
     */
    fun convertFeatures(features: List<ConsentFeature>?): List<tv.twitch.android.models.privacy.ConsentFeature> {
        return features?.mapNotNull {
            when (it) {
                ConsentFeature.MATCH_COMBINE_OFFLINE_DATA_SOURCES -> tv.twitch.android.models.privacy.ConsentFeature.MATCH_COMBINE_OFFLINE_DATA_SOURCES
                ConsentFeature.LINK_DIFFERENT_DEVICES -> tv.twitch.android.models.privacy.ConsentFeature.LINK_DIFFERENT_DEVICES
                ConsentFeature.RECEIVE_USE_AUTO_SENT_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION -> tv.twitch.android.models.privacy.ConsentFeature.RECEIVE_USE_AUTO_SENT_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION
                else -> null
            }
        } ?: emptyList()
    }

    /**
     * The inverse of convertPrivacyLaw. Because UNKNOWN__ was read as Row, a round trip of an
     * unknown law produces ROW.
     */
    fun convertPrivacyLawName(privacyLaw: PrivacyLaw) =
        when (privacyLaw) {
            PrivacyLaw.CCPA -> PrivacyLawName.CCPA
            PrivacyLaw.GDPR -> PrivacyLawName.GDPR
            PrivacyLaw.Row -> PrivacyLawName.ROW
        }

    /**
     * Outbound status mapping. Unknown is sent as DENIED, so a status read as UNKNOWN__ does not
     * survive a round trip and is stored as a denial.
     */
    private fun convertUserConsentStatus(consentStatus: UserConsentStatus) =
        when (consentStatus) {
            UserConsentStatus.Given -> ConsentStatus.GIVEN
            UserConsentStatus.Denied -> ConsentStatus.DENIED
            UserConsentStatus.Unknown -> ConsentStatus.DENIED
        }

    /**
     * An overload of the inbound converter, chosen by the parameter type. It is exhaustive over
     * the model enum, so it never returns null and every outbound setting keeps its vendor.
     */
    private fun convertTrackingVendor(trackingVendor: TrackingVendor) =
        when (trackingVendor) {
            TrackingVendor.TwitchAmazon -> VendorName.TWITCH_AMAZON
            TrackingVendor.Branch -> VendorName.BRANCH
            TrackingVendor.ComScore -> VendorName.COMSCORE
            TrackingVendor.Google -> VendorName.GOOGLE
            TrackingVendor.Nielsen -> VendorName.NIELSEN
            TrackingVendor.Salesforce -> VendorName.SALESFORCE_DMP
            TrackingVendor.Sizmek -> VendorName.SIZMEK
        }

    /**
     * Unrecognised cookie types give null, which makes parseTCForNonTCFConsent drop the whole
     * vendor entry.
     */
    private fun convertCookieVendorType(type: tv.twitch.gql.type.CookieVendorType): CookieVendorType? =
        when (type) {
            tv.twitch.gql.type.CookieVendorType.ESSENTIAL -> CookieVendorType.ESSENTIAL
            tv.twitch.gql.type.CookieVendorType.ANALYTICS -> CookieVendorType.ANALYTICS
            tv.twitch.gql.type.CookieVendorType.ADVERTISING -> CookieVendorType.ADVERTISING
            else -> null
        }

    /**
     * A field-by-field copy that flattens the nested purpose and vendor objects into four
     * top-level fields and renames cmpID to cmpId.
     */
    private fun parseTcData(tcData: ConsentModelFragment.TcData): TcData {
        return TcData(
            tcString = tcData.tcString,
            tcfPolicyVersion = tcData.tcfPolicyVersion,
            cmpId = tcData.cmpID,
            cmpVersion = tcData.cmpVersion,
            ifGdprApplies = tcData.ifGDPRApplies,
            isServiceSpecific = tcData.isServiceSpecific,
            hasNonStandardStacks = tcData.hasNonStandardStacks,
            publisherCountryCode = tcData.publisherCountryCode,
            hasPurposeOneTreatment = tcData.hasPurposeOneTreatment,
            purposeConsents = tcData.purpose.consents,
            purposeLegitimateInterests = tcData.purpose.legitimateInterests,
            vendorConsents = tcData.vendor.consents,
            vendorLegitimateInterests = tcData.vendor.legitimateInterests,
            specialFeatureOptIns = tcData.specialFeatureOptins
        )
    }

    /**
     * Used for both purposes and special-feature opt-ins. Each entry keeps its IAB information,
     * its converted status and whether the user set it, in input order.
     */
    private fun parsePurposeOrFeature(purposeOrFeatureConsentStatusModelFragments: List<PurposeOrFeatureConsentStatusModelFragment>): List<PurposeOrFeatureConsentStatus> {
        return purposeOrFeatureConsentStatusModelFragments.map {
            val iabInformation: IabSpecifiedInformation = parseIabSpecifiedInformation(it.iabInformation.iabInformationModelFragment)
            PurposeOrFeatureConsentStatus(
                iabInformation = iabInformation,
                consentStatus = convertToUserConsentStatus(it.consentStatus),
                hasUserSetConsent = it.hasUserSetConsent
            )
        }
    }

    /**
     * Copies id, name and description directly and converts the legal descriptions, keeping their
     * order.
     */
    private fun parseIabSpecifiedInformation(iabInformationModelFragment: IabInformationModelFragment): IabSpecifiedInformation {
        return IabSpecifiedInformation(
            id = iabInformationModelFragment.id,
            name = iabInformationModelFragment.name,
            description = iabInformationModelFragment.description,
            legalDescriptions = parseLegalDescriptions(iabInformationModelFragment.legalDescriptions)
        )
    }

    /**
     * Produces one model entry per header and bullets pair, with no filtering, so empty input
     * gives an empty list.
     */
    private fun parseLegalDescriptions(legalDescriptions: List<IabInformationModelFragment.LegalDescription>): List<LegalDescription> {
        return legalDescriptions.map {
            LegalDescription(
                header = it.header,
                bullets = it.bullets
            )
        }
    }

    /**
     * Only the consent status and the IAB id are sent back; name, description and
     * hasUserSetConsent are not part of the input. Unknown statuses go out as DENIED.
     */
    private fun convertToPurposeOrFeatureConsentStatusInputs(purposeOrFeatureConsentStatuses: List<PurposeOrFeatureConsentStatus>): List<PurposeOrFeatureConsentStatusInput> {
        return purposeOrFeatureConsentStatuses.map {
            PurposeOrFeatureConsentStatusInput(
                convertUserConsentStatus(it.consentStatus),
                it.iabInformation.id
            )
        }
    }

    /**
     * Exhaustive over the model screens, so every screen set on the preferences reaches the
     * mutation input unchanged in meaning.
     */
    private fun convertUserConsentScreen(userConsentScreen: UserConsentScreen) =
        when (userConsentScreen) {
            UserConsentScreen.DEFAULT -> ConsentScreen.DEFAULT
            UserConsentScreen.CONSENT_BANNER -> ConsentScreen.CONSENT_BANNER
            UserConsentScreen.CONSENT_MODAL -> ConsentScreen.CONSENT_MODAL
        }
}
