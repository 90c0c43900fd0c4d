/*
 * Turns a parsed VAST ad pod into OM SDK ad sessions, one per inline ad id.
 * extractVerificationResourcesFromVast first walks every ad's inline and wrapper verifications.
 * Each usable JavaScript resource becomes a VerificationParams entry with its
 * ViewabilityProperties, and each rejected one becomes a VerificationNotExecuted entry.
 * createAdSessionManager then groups the entries by ad id, asks omSdkFactory for a native session
 * context and a configuration, and registers the resulting session in a fresh
 * AdViewabilitySessionManager. IllegalArgumentException from the factory and any exception while
 * parsing a resource are reported through clientViewabilityTracker, and the affected ad id or
 * verification is skipped rather than aborting the whole pod.
 */
package com.amazon.ads.video.viewability

import com.amazon.ads.video.R
import com.iab.omid.library.amazon.adsession.AdSessionConfiguration
import com.iab.omid.library.amazon.adsession.AdSessionContext
import com.iab.omid.library.amazon.adsession.Partner
import com.iab.omid.library.amazon.adsession.VerificationScriptResource
import java.net.URI
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.models.sdk.VerificationType

/**
 * allowedDomains is passed to every VerificationParamTransformer created during parsing.
 * clientViewabilityTracker receives every parse, swap, not-executed and error event.
 */
class AdViewabilitySessionParser(
    private val omSdkFactory: OmSdkFactory,
    private val buildConfig: IBuildConfig,
    private val allowedDomains: List<String>,
    private val clientViewabilityTracker: ClientViewabilityTracker
) {

    /**
     * The string code, not the enum name, is what ends up in VerificationNotExecuted.reason.
     */
    enum class VerificationErrors(private val errorValue: String) {
        VERIFICATION_RESOURCE_REJECTED("1"), //Verification resource rejected
        VERIFICATION_NOT_SUPPORTED("2"),
        RESOURCE_LOAD_ERROR("3"); //Unable to load verification resource

        override fun toString() = errorValue
    }

    /**
     * Holds what we parsed out of an adInAdPod
     */
    class VerificationParseResult {
        /**
         * One entry per accepted verification, in VAST order; several entries can share an ad id.
         */
        val verificationParams = mutableListOf<VerificationParams>()
        /**
         * One entry per verification that was skipped or failed to parse.
         */
        val verificationsNotExecuted = mutableListOf<VerificationNotExecuted>()
    }

    /**
     * Information about a verification that was not executed
     * @property verificationType the verification that was not executed
     * @property reason for error
     */
    data class VerificationNotExecuted(
        val verificationType: VerificationType,
        val reason: String
    )

    /**
     * Parsed verification params from VAST
     */
    data class VerificationParams(
        val adId: String,
        val verificationScriptResource: List<VerificationScriptResource>,
        val viewabilityProperties: ViewabilityProperties
    )

    /**
     * Built once per parser when it is constructed, with the app version name as the partner SDK
     * version, and reused for every session context.
     */
    private val partner: Partner = Partner.createPartner("Amazon", getPartnerSdkVersion())

    /**
     * Creates an AdViewabilitySessionManager with ad verification information from VAST if there is any.
     * Parses Vast to extract Js resources from VAST Verification node
     * and creates one AdSession per ad id, then stores these as an [AdViewabilitySessionManager]
     * @param jsContent The js library and code.
     * @param adPod VAST object
     * @return [AdViewabilitySessionManager] holds AdSession objects per ad id.
     * And [VerificationNotExecuted] containing non parseable verification info out of the VAST if any.
     */
    fun createAdSessionManager(adPod: VAST, jsContent: String): Pair<AdViewabilitySessionManager, List<VerificationNotExecuted>> {
        val verificationInformation = extractVerificationResourcesFromVast(vast = adPod)
        val adSessionManager = AdViewabilitySessionManager()
        /**
         * groupBy(...).keys yields each ad id once, in first-seen order. For example, entries for
         * ids A, B, A give keys A then B. The filter drops entries without script resources.
         */
        verificationInformation
            .verificationParams
            .filter { it.verificationScriptResource.isNotEmpty() }
            .groupBy { it.adId }
            .keys
            .forEach { adId ->
                val viewabilityProperties = verificationInformation.verificationParams.map { it.viewabilityProperties }
                // Matches on adVerificationContext.adId, while grouping above used the inline ad
                // id stored in VerificationParams.
                val viewabilityPropertiesForAdId = viewabilityProperties.filter { it.adVerificationContext.adId == adId }
                // The context receives the script resources of every entry for this ad id,
                // flattened into one list.
                val adSessionContext =
                    createAdSessionContext(
                        jsContent,
                        createVerificationScriptResourcesFromParse(verificationInformation, adId),
                        viewabilityPropertiesForAdId
                    )
                val adSessionConfiguration = createAdSessionConfiguration(viewabilityPropertiesForAdId)
                // No session is created for this ad id, and code 105 is tracked for each of its
                // properties. Other ad ids are still processed.
                if (adSessionConfiguration == null || adSessionContext == null) {
                    clientViewabilityTracker.trackAdVerificationErrorForEach(
                        viewabilityPropertiesForAdId,
                        105,
                        R.string.failed_to_instantiate_ad_session_context,
                        IllegalStateException("failed To Instantiate Ad Session Context")
                    )
                } else {
                    // An IllegalArgumentException from session creation is tracked with code 203.
                    // It skips only this ad id.
                    try {
                        addAdSessionToSessionManager(
                            adSessionManager,
                            adSessionContext,
                            adSessionConfiguration,
                            adId,
                            viewabilityPropertiesForAdId
                        )
                    } catch (e: IllegalArgumentException) {
                        clientViewabilityTracker.trackAdVerificationErrorForEach(
                            viewabilityPropertiesForAdId,
                            203,
                            R.string.failed_to_instantiate_ad_session,
                            e
                        )
                    }
                }
            }
        /**
         * The manager may hold no sessions when nothing parsed or every creation failed. The
         * not-executed list is returned either way.
         */
        return Pair(adSessionManager, verificationInformation.verificationsNotExecuted)
    }

    private fun addAdSessionToSessionManager(
        adSessionManager: AdViewabilitySessionManager,
        adSessionContext: AdSessionContext,
        adSessionConfiguration: AdSessionConfiguration,
        adId: String,
        viewabilityProperties: List<ViewabilityProperties>
    ) {
        // The configuration and context must both exist before this call, which
        // createAdSessionManager checks.
        val adSession = omSdkFactory.createAdSession(
            adSessionConfiguration,
            adSessionContext
        )
        // The manager keeps the session together with the context's script resources and the
        // properties used for error and event tracking.
        adSessionManager
            .createAdSession(
                adId,
                adSession,
                adSessionContext.verificationScriptResources,
                viewabilityProperties
            )
    }

    /**
     * Returns null after tracking code 106 when the factory rejects the configuration with
     * IllegalArgumentException.
     */
    private fun createAdSessionConfiguration(viewabilityProperties: List<ViewabilityProperties>): AdSessionConfiguration? {
        return try {
            omSdkFactory.createAdSessionConfiguration()
        } catch (e: IllegalArgumentException) {
            clientViewabilityTracker.trackAdVerificationErrorForEach(
                viewabilityProperties,
                106,
                R.string.failed_to_instantiate_ad_session_configuration,
                e
            )
            null
        }
    }

    /**
     * Returns null after tracking code 105 when the factory rejects the partner, JS content or
     * resources with IllegalArgumentException.
     */
    private fun createAdSessionContext(jsContent: String, verificationScriptResources: List<VerificationScriptResource>, viewabilityProperties: List<ViewabilityProperties>): AdSessionContext? {
        return try {
            omSdkFactory.createNativeAdSessionContext(partner, jsContent, verificationScriptResources)
        } catch (e: IllegalArgumentException) {
            clientViewabilityTracker.trackAdVerificationErrorForEach(
                viewabilityProperties,
                105,
                R.string.failed_to_instantiate_ad_session_context,
                e
            )
            null
        }
    }

    /**
     * Keeps VAST order, so a session's resources appear in the order their verifications were
     * parsed.
     */
    private fun createVerificationScriptResourcesFromParse(
        parsedInfo: VerificationParseResult,
        adId: String?
    ): List<VerificationScriptResource> {
        return parsedInfo.verificationParams
            .filter { it.adId == adId }
            .map { it.verificationScriptResource }
            .flatten()
    }

    private fun getPartnerSdkVersion(): String {
        return buildConfig.versionName
    }

    /**
     * Retrieves js resources out of the VAST verification node and parses required information out of them
     * @param vast VAST object containing verification nodes
     * @return [VerificationParseResult] holding list of [VerificationParams] objects
     * and a list of what was not parsed out of the verification nodes on the VAST.
     */
    private fun extractVerificationResourcesFromVast(
        vast: VAST
    ): VerificationParseResult {
        // ordinal is 1-based and becomes adPosition. For example, the second of three ads gets
        // position 2 with totalAds 3.
        val verificationParseResult = VerificationParseResult()

        vast.ads.forEachIndexed { i, ad ->
            val ordinal = i + 1
            val verificationList = mutableListOf<VerificationType>()
            // Inline verifications come first, then wrapper ones, so an ad with both contributes
            // both sets.
            verificationList.addAll(ad.inLine?.adVerifications?.verification.orEmpty())
            verificationList.addAll(ad.wrapper?.adVerifications?.verification.orEmpty())
            verificationList.forEach { verification ->
                val adVerificationParameters = verification.verificationParameters
                // Only the first JavaScriptResource of a verification is used; any further ones
                // are ignored.
                val scriptResource = verification.javaScriptResource.firstOrNull()

                // The inline ad id passed here is the key later used to group entries into
                // sessions.
                addVerificationTypeToParseResult(
                    vast = vast,
                    ordinal = ordinal,
                    ad = ad,
                    inlineAdId = ad.inlineAdId,
                    scriptResource = scriptResource,
                    adVerificationParameters = adVerificationParameters,
                    verification = verification,
                    verificationParseResult = verificationParseResult
                )
            }
        }

        return verificationParseResult
    }

    private fun addVerificationTypeToParseResult(
        vast: VAST,
        ordinal: Int,
        ad: VAST.Ad,
        inlineAdId: String,
        scriptResource: VerificationType.JavaScriptResource?,
        adVerificationParameters: String,
        verification: VerificationType,
        verificationParseResult: VerificationParseResult
    ) {
        val adVerificationContext = ClientViewabilityTracker.AdVerificationContext.fromVastAd(ad, vast)
        // Proceeds only when a resource exists and isBrowserOptional is exactly true. A null or
        // false flag, or no resource at all, is recorded as VERIFICATION_NOT_SUPPORTED.
        if (scriptResource != null && scriptResource.isBrowserOptional == true) {
            try {
                // A malformed or non-absolute URI throws here and lands in the catch below as
                // RESOURCE_LOAD_ERROR.
                val url = URI(scriptResource.value).toURL()
                val transformer = VerificationParamTransformer(allowedDomains)
                val result = transformer
                    .getVerificationDataForVerificationResource(
                        url,
                        verification.vendor,
                        adVerificationParameters
                    )

                // The properties use the transformer's result, so the vendor, URL and params can
                // differ from the raw VAST values. Missing params become an empty string.
                val viewabilityProperties = ViewabilityProperties(
                    vendorName = result.vendorName,
                    verificationScript = result.url.toString(),
                    verificationParams = result.verificationParams ?: "",
                    adVerificationContext = adVerificationContext,
                    adPosition = ordinal,
                    totalAds = vast.ads.size
                )

                clientViewabilityTracker.trackAdVerificationParsed(viewabilityProperties)
                // The swap event is tracked in addition to the parse event, never instead of it.
                if (transformer.shouldReplaceVendorUrl(url)) {
                    clientViewabilityTracker.trackAdVerificationDomainSwapped(viewabilityProperties)
                }
                // Each entry carries exactly one script resource, so the empty-list filter in
                // createAdSessionManager never removes these entries.
                verificationParseResult.verificationParams.add(
                    VerificationParams(
                        inlineAdId,
                        listOf(createVerificationScriptResource(result)),
                        viewabilityProperties
                    )
                )
            } catch (e: Exception) {
                // Catches every exception from the block, including failures in the transformer or
                // the tracker calls, and reports reason code 3.
                verificationParseResult.verificationsNotExecuted.add(VerificationNotExecuted(verification, VerificationErrors.RESOURCE_LOAD_ERROR.toString()))
                clientViewabilityTracker.trackAdVerificationNotExecuted(verification)
            }
        } else {
            // Reason code 2 marks a verification without a usable browser-optional JavaScript
            // resource.
            verificationParseResult.verificationsNotExecuted.add(VerificationNotExecuted(verification, VerificationErrors.VERIFICATION_NOT_SUPPORTED.toString()))
            clientViewabilityTracker.trackAdVerificationNotExecuted(verification)
        }
    }
}
