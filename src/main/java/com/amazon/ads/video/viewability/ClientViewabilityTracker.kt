/*
 * Turns ad-verification lifecycle points (parsed, domain swap, start, not executed, error) into
 * analytics events. Each public method picks an event name and hands any viewability properties
 * and extra fields to trackEvent. trackEvent first builds a base property map from the mutable
 * videoAdType, so callers should set it before tracking. It then adds verification fields and
 * sends the map to the AnalyticsTracker. Error tracking can also send the throwable to the crash
 * reporter.
 */
package com.amazon.ads.video.viewability

import android.content.Context

import androidx.annotation.StringRes

import javax.inject.Inject

import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.models.sdk.VerificationType
import tv.twitch.android.shared.ads.tracking.VideoAdTrackingUtil
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.util.LogTag

class ClientViewabilityTracker @Inject constructor(
    private val videoAdTrackingUtil: VideoAdTrackingUtil,
    private val analyticsTracker: AnalyticsTracker,
    private val crashReporterUtil: CrashReporterUtil,
    private val context: Context
) {

    /**
     * Read on every trackEvent call, so events use whichever ad type is set at that moment; while
     * null, events carry only the context and verification fields.
     */
    var videoAdType: VideoAdType? = null

    fun trackAdVerificationParsed(viewabilityProperties: ViewabilityProperties) {
        trackEvent(AD_VERIFICATION_PARSED, viewabilityProperties)
    }

    fun trackAdVerificationDomainSwapped(viewabilityProperties: ViewabilityProperties) {
        trackEvent(AD_VERIFICATION_DOMAIN_SWAP, viewabilityProperties)
    }

    fun trackAdVerificationStarted(viewabilityProperties: ViewabilityProperties) {
        trackEvent(AD_VERIFICATION_START, viewabilityProperties)
    }

    fun trackAdVerificationNotExecuted(
        verificationType: VerificationType
    ) {
        // No ViewabilityProperties exist here, so the vendor, parameters and only the first
        // JavaScript resource (or null if there are none) come from the VAST verification entry
        // and are merged in through extraParams.
        val extraParams = mutableMapOf<String, Any?>().apply {
            put(VENDOR, verificationType.vendor)
            put(VERIFICATION_PARAMS, verificationType.verificationParameters)
            put(VERIFICATION_SCRIPT, verificationType.javaScriptResource.firstOrNull())
        }
        trackEvent(AD_VERIFICATION_NOT_EXECUTED, null, extraParams)
    }

    fun trackAdVerificationError(
        properties: ViewabilityProperties?,
        errorCode: Int,
        @StringRes messageResId: Int,
        e: Throwable? = null
    ) {
        // The crash report is only sent when a throwable is given; the analytics event is sent
        // either way, with the message resolved from the string resource.
        if (e != null) {
            crashReporterUtil.logTaggedNonFatalException(LogTag.ADS, e, messageResId)
        }

        val extraParams = mutableMapOf<String, Any>().apply {
            put("error_code", errorCode)
            put("error_message", context.resources.getString(messageResId))
        }
        trackEvent(AD_VERIFICATION_ERROR, properties, extraParams)
    }

    fun trackAdVerificationErrorForEach(
        viewabilityProperties: List<ViewabilityProperties>,
        errorCode: Int,
        @StringRes messageResId: Int,
        e: Throwable? = null
    ) {
        // Each element goes through the single-item path, so a throwable is reported once per
        // element: three properties and one exception give three non-fatal reports and three error
        // events; an empty list sends nothing.
        viewabilityProperties.forEach { properties ->
            trackAdVerificationError(properties, errorCode, messageResId, e)
        }
    }

    private fun trackEvent(
        eventType: String,
        viewabilityProperties: ViewabilityProperties?,
        extraParams: Map<String, Any?>? = null
    ) {
        // Copied to a local val because a mutable property cannot be smart-cast inside the when
        // branches.
        val localVideoAdType = videoAdType
        val params = when (localVideoAdType) {
            is VideoAdType.Client -> {
                when {
                    // Full ad metadata takes priority; without it, the default map is built from
                    // the request info alone.
                    localVideoAdType.adMetadata != null -> videoAdTrackingUtil.createVideoAdPropertiesForAdMetadata(localVideoAdType.adMetadata)
                    else -> videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(localVideoAdType.adRequestInfo)
                }
            }
            is VideoAdType.SureStream -> mutableMapOf<String, Any?>().apply {
                videoAdTrackingUtil.attachSureStreamMetadataProperties(this, localVideoAdType.sureStreamAdMetadata)
            }
            null -> mutableMapOf()
        }.apply {
            // Fields are layered in order: base ad properties, then context, then verification
            // fields, then extras. The vendor, script and params overwrite any base values.
            put(AD_CONTEXT_TYPE, AD_CONTEXT_CLIENT)
            viewabilityProperties?.let {
                put(VENDOR, it.vendorName)
                put(VERIFICATION_SCRIPT, it.verificationScript)
                put(VERIFICATION_PARAMS, it.verificationParams)
                // Position and total only fill gaps, so values already supplied by the ad metadata
                // maps win over the verification context.
                if (!containsKey("ad_position")) {
                    put("ad_position", it.adPosition)
                }
                if (!containsKey("total_ads")) {
                    put("total_ads", it.totalAds)
                }
            }
            // Extras are merged last and override everything above, e.g. the vendor passed by
            // trackAdVerificationNotExecuted.
            extraParams?.let {
                putAll(it)
            }
        }
        analyticsTracker.trackEvent(eventType, params)
    }

    data class AdVerificationContext(
        val adId: String,
        val adPosition: Int,
        val totalAds: Int
    ) {
        companion object {
            fun fromVastAd(vastAd: VAST.Ad, vast: VAST): AdVerificationContext {
                vast.ads.sorted()
                val adId = vastAd.inlineAdId
                val totalAds = vast.ads.size
                // A non-null VAST sequence number is used as the position as-is; otherwise it
                // falls back to the list index of the first ad with the same inline id, which is
                // -1 if none matches.
                val index = vastAd.sequence
                    ?: vast.ads.indexOfFirst { it.inlineAdId == vastAd.inlineAdId }
                return AdVerificationContext(
                    adId = adId,
                    adPosition = index,
                    totalAds = totalAds
                )
            }
        }
    }

    sealed class VideoAdType {
        data class Client(
            val adRequestInfo: AdRequestInfo,
            val adMetadata: AdMetadata? = null
        ) : VideoAdType()

        data class SureStream(
            val sureStreamAdMetadata: SureStreamAdMetadata
        ) : VideoAdType()
    }

    companion object {
        private const val AD_VERIFICATION_DOMAIN_SWAP = "ad_verification_domain_swap"
        private const val AD_VERIFICATION_PARSED = "ad_verification_parsed"
        private const val AD_VERIFICATION_START = "ad_verification_start"
        private const val AD_VERIFICATION_ERROR = "ad_verification_error"
        private const val AD_VERIFICATION_NOT_EXECUTED = "ad_verification_not_executed"
        private const val AD_CONTEXT_TYPE = "context"
        private const val AD_CONTEXT_CLIENT = "client"
        private const val VENDOR = "vendor"
        private const val VERIFICATION_SCRIPT = "verification_script"
        private const val VERIFICATION_PARAMS = "verification_params"

        const val ERROR_OM_JS_EMPTY = 101
        const val ERROR_FETCHING_OM_JS = 102
        const val ERROR_ACTIVATING_OMID = 103
        const val ERROR_FAILED_TO_INITIALIZE_AD_SESSION = 104
        const val ERROR_FAILED_TO_INSTANTIATE_AD_SESSION_CONTEXT = 105
        const val ERROR_FAILED_TO_INSTANTIATE_AD_SESSION_CONFIGURATION = 106

        const val ERROR_TRACKING_MEASUREMENT_EVENT = 201
        const val ERROR_CHANGING_PLAYER_STATE = 202
        const val ERROR_FAILED_TO_INSTANTIATE_AD_SESSION = 203
    }
}
