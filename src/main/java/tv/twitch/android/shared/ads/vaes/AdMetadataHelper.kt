/*
 * Builds the AdMetadata record for one ad from the ads SDK's AdInfo and the request that produced
 * it. createAdMetadata is the entry point: it reads durations, ids, pod position and app-install
 * fields, and gets tracking ids from the first creative's extensions through a private lookup.
 */
package tv.twitch.android.shared.ads.vaes

import com.amazon.ads.video.AdInfo
import com.amazon.ads.video.player.getCreativeId
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.MultiAdFormatTasTrackingData
import tv.twitch.android.shared.ads.models.sdk.CreativeExtensionsType
import javax.inject.Inject

/**
 * A helper class for [AdMetadata] related to SDK functions and needed to create [AdMetadata]
 */
class AdMetadataHelper @Inject constructor() {

    /**
     * Walks the inline ad's creative list and returns the first creative's extensions; a
     * wrapper-only ad, an empty list or any other missing link gives null.
     */
    private fun getCreativeExtensions(info: AdInfo): CreativeExtensionsType? {
        return info.ad.inLine?.creatives?.creatives?.firstOrNull()?.creativeExtensions
    }

    /**
     * Missing ids fall back to empty strings, while tracking fields absent from the ad stay null.
     */
    fun createAdMetadata(adInfo: AdInfo, adRequestInfo: AdRequestInfo): AdMetadata {
        // Duration prefers the inline value and falls back to the wrapper's; each tracking id is
        // its own lookup of one key in the same extensions.
        val data = MultiAdFormatTasTrackingData(
            tasDuration = adInfo.ad.inLine?.durationInSeconds ?: adInfo.ad.wrapper?.durationInSeconds,
            tasAdvertiserId = getCreativeExtensions(adInfo)?.getValueFor("AdvertiserId"),
            tasCreativeId = getCreativeExtensions(adInfo)?.getValueFor("CreativeId"),
            tasLineItemId = getCreativeExtensions(adInfo)?.getValueFor("LineItemId"),
            tasOrderId = getCreativeExtensions(adInfo)?.getValueFor("OrderId"),

        )
        // adDuration is the SDK duration as text, and pod size and position are copied as given.
        return AdMetadata(
            adRequestInfo = adRequestInfo,
            adId = adInfo.ad?.id?.first() ?: "",
            adDuration = adInfo.duration.toString(),
            creativeId = adInfo.getCreativeId() ?: "",
            podLength = adInfo.adPodSize,
            podPosition = adInfo.adPosition,
            linearClickThroughUrl = adInfo.ad.getLinearClickThroughURL(),
            appInstallInfo = AdMetadata.AppInstallInfo(
                isAppInstall = adInfo.isAppInstallAd(),
                buttonText = adInfo.appInstallButtonText,
                appPackage = adInfo.appInstallStoreID,
                iconUrl = adInfo.appInstallStoreIconURL,
                appTitle = adInfo.appInstallTitle
            ),
            multiAdFormatTasTrackingData = data,
            impressionId = adInfo.impressionId
        )
    }

    companion object
}
