/*
 * Wraps one parsed VAST ad together with the pod details the player sets after construction: its
 * position, the pod size and the chosen media file. From these it derives the ad id, the duration,
 * the viewability model and the app-install extension values. Every derived value is a getter, so
 * it reads the current ad and position each time it is called rather than keeping a copy.
 */
package com.amazon.ads.video

import java.util.concurrent.TimeUnit
import tv.twitch.android.models.ads.AdViewabilityModel
import tv.twitch.android.shared.ads.models.sdk.CreativeExtensionsType
import tv.twitch.android.shared.ads.models.sdk.LinearInlineType
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.models.vast.SupportedCreativeExtensions
import tv.twitch.android.util.RandomUtil

/**
 * One ad of a pod as the player plays it: the parsed VAST ad, its 1-based position in the pod and
 * the media file picked for it.
 */
class AdInfo(val ad: VAST.Ad) {
    var adPosition: Int = 0
    var adPodSize: Int = 0
    var mediaFile: LinearInlineType.MediaFile? = null
    /**
     * Generated once per instance, so each AdInfo keeps the same impression id for as long as it
     * exists.
     */
    val impressionId: String = RandomUtil.generateRandomHexadecimal32Characters()

    val adId: String
        get() = ad.inlineAdId

    /**
     * The linear creative's duration in seconds, 0 when the ad has none.
     */
    val duration: Long
        get() = ad.inLine?.linearCreative?.duration?.toLong() ?: 0L

    /**
     * A 15-second creative gives 15000 here, and an ad without a linear creative gives 0.
     */
    val durationMilliseconds: Long
        get() = TimeUnit.SECONDS.toMillis(duration)

    /**
     * Positions count from 1, so the default of 0 means the ad is not first until the player sets
     * its position.
     */
    val isFirstAdInPod: Boolean
        get() = adPosition == 1

    /**
     * The third argument is true only at the end of the pod, for example at position 3 of 3; it is
     * also true while both fields are still at their default of 0.
     */
    val adViewabilityModel: AdViewabilityModel
        get() = AdViewabilityModel(adId, duration.toFloat(), adPosition >= adPodSize)

    /**
     * This getter and the app-install getters below return null when the ad has no inline creative
     * with extensions.
     */
    private val creativeExtensions: CreativeExtensionsType?
        get() = ad.inLine?.creativeWithLinearType?.creativeExtensions

    /**
     * The == true comparison turns a missing inline creative or a null result into false.
     */
    fun isAppInstallAd(): Boolean = ad.inLine?.creativeWithLinearType?.hasAppInstallExtensions() == true

    val appInstallTitle: String?
        get() = creativeExtensions?.getValueFor(SupportedCreativeExtensions.APP_INSTALL_TITLE.extensionName)

    val appInstallButtonText: String?
        get() = creativeExtensions?.getValueFor(SupportedCreativeExtensions.APP_INSTALL_BUTTON_TEXT.extensionName)

    val appInstallStoreID: String?
        get() = creativeExtensions?.getValueFor(SupportedCreativeExtensions.APP_INSTALL_STORE_ID.extensionName)

    val appInstallStoreIconURL: String?
        get() = creativeExtensions?.getValueFor(SupportedCreativeExtensions.APP_INSTALL_STORE_ICON.extensionName)

    override fun toString() = "AdInfo{adId=$adId, adPosition=$adPosition, adPodSize=$adPodSize, mediaFile=$mediaFile}"
}
