/*
 * Assembles the property maps that MultiAdFormatTracker sends. createDefaultAdPropertiesMap starts
 * from VideoAdTrackingUtil's default video map. It then adds music-stream volume, player
 * visibility, break length, login state, format name and ad server, and, when AdMetadata is given,
 * metadata fields and TAS tracking data. All of these are written in that order into one mutable
 * map, so a later step replaces any earlier value under the same key. The
 * addMultiAdFormatProperties overloads all funnel into addCommonMafProperties, choosing the format
 * and ad server from the AdRequestInfo subtype.
 */
package tv.twitch.android.shared.ads.tracking

import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC

import javax.inject.Inject

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.AudioAd

class MultiAdFormatTrackingUtil @Inject constructor(
    private val videoAdTrackingUtil: VideoAdTrackingUtil,
    private val audioManager: AudioManager,
    private val twitchAccountManager: TwitchAccountManager
) {

    fun createDefaultAdPropertiesMap(
        adRequestInfo: AdRequestInfo,
        metadata: AdMetadata? = null
    ): MutableMap<String, Any?> {
        return videoAdTrackingUtil
            .createDefaultVideoAdPropertiesMap(adRequestInfo)
            .apply {
                addMultiAdFormatProperties(this, adRequestInfo)
                // Metadata keys are added only when metadata is given, and after the request keys.
                // The TAS fields and impression_id therefore overwrite any same-named entries from
                // earlier steps.
                metadata?.let {
                    videoAdTrackingUtil.addMetedataProperties(this, metadata)
                    addMultiAdFormatPropertiesFromAdMetadata(this, metadata)
                }
            }
    }

    private fun addMultiAdFormatProperties(
        properties: MutableMap<String, Any?>,
        adRequestInfo: AdRequestInfo
    ) {
        val playerTrackingSnapshot = adRequestInfo
            .baseAdRequestInfo
            .playerAdTrackingSnapshot

        // Player visibility is reduced to 100 or 0 from the snapshot's isPlayerVisible flag, and
        // the snapshot's timebreak becomes break_length.
        addMultiAdFormatProperties(
            properties,
            if (playerTrackingSnapshot.isPlayerVisible) 100 else 0,
            playerTrackingSnapshot.timebreak,
            adRequestInfo,
        )
        // This runs after the subtype-specific call, so format_name always ends as StandardVideo's
        // raw value. That includes MultiAdFormatRequestInfo, whose branch sets no format.
        properties["format_name"] = MultiAdFormat.StandardVideo.rawFormatValue
    }

    fun addCommonMafProperties(
        properties: MutableMap<String, Any?>,
        playerVisibility: Int,
        breakLength: Int?
    ) {

        // device mute
        val streamMusicVolume = audioManager.getStreamVolume(STREAM_MUSIC)
        val streamMusicMaxVolume = audioManager.getStreamMaxVolume(STREAM_MUSIC)
        properties["device_mute"] = streamMusicVolume == 0

        // Volume is a whole percent of the music stream's maximum, using integer division: volume
        // 7 of max 15 gives 700 / 15 = 46. A maximum of 0 yields 0 instead of dividing by zero.
        properties["device_volume"] = if (streamMusicMaxVolume == 0) {
            0
        } else {
            streamMusicVolume.times(100).div(streamMusicMaxVolume)
        }

        properties["player_visibility"] = playerVisibility

        // break_length is left out of the map when null rather than stored as null.
        breakLength?.let {
            properties["break_length"] = it
        }

        properties["logged_in"] = twitchAccountManager.isLoggedIn
    }

    private fun addMultiAdFormatProperties(
        properties: MutableMap<String, Any?>,
        playerVisibility: Int,
        breakLength: Int?,
        adServer: String?
    ) {
        addMultiAdFormatProperties(
            properties,
            playerVisibility,
            breakLength,
            null,
            adServer
        )
    }

    private fun addMultiAdFormatProperties(
        properties: MutableMap<String, Any?>,
        playerVisibility: Int,
        breakLength: Int?,
        adRequestInfo: AdRequestInfo
    ) {
        // Other AdRequestInfo subtypes add nothing here, so they get no volume, visibility, login
        // or ad_server keys.
        when (adRequestInfo) {
            is AdRequestInfo.VideoAdRequestInfo -> addMultiAdFormatProperties(
                properties,
                playerVisibility,
                breakLength,
                MultiAdFormat.StandardVideo,
                "vaes",
            )
            is AdRequestInfo.MultiAdFormatRequestInfo -> {

                // Resolves to the String overload, which passes a null format, so no format_name
                // is set on this path.
                addMultiAdFormatProperties(
                    properties,
                    playerVisibility,
                    breakLength,
                    "ad_edge_mafs"
                )
            }
            else -> {}
        }
    }

    private fun addMultiAdFormatProperties(
        properties: MutableMap<String, Any?>,
        playerVisibility: Int,
        breakLength: Int?,
        multiAdFormat: MultiAdFormat?,
        adServer: String?
    ) {
        addCommonMafProperties(
            properties,
            playerVisibility,
            breakLength
        )

        multiAdFormat?.let {
            properties["format_name"] = it.rawFormatValue
        }

        // ad_server is always written, even as null, unlike format_name and break_length.
        properties["ad_server"] = adServer
    }

    fun addMultiAdFormatPropertiesFromAdMetadata(
        properties: MutableMap<String, Any?>,
        adMetadata: AdMetadata
    ) {
        val trackingData = adMetadata.multiAdFormatTasTrackingData
        properties["tas_advertiser_id"] = trackingData.tasAdvertiserId
        properties["tas_ad_duration"] = trackingData.tasDuration
        properties["tas_creative_id"] = trackingData.tasCreativeId
        properties["tas_line_item_id"] = trackingData.tasLineItemId
        properties["tas_order_id"] = trackingData.tasOrderId
        properties["impression_id"] = adMetadata.impressionId
    }

    fun addAudioAdProperties(properties: MutableMap<String, Any?>, audioAd: AudioAd) {
        properties["ad_id"] = audioAd.adId
        properties["duration"] = audioAd.durationSeconds
        properties["creative_id"] = audioAd.creativeId
        properties["ad_position"] = audioAd.podPosition
        properties["impression_id"] = audioAd.impressionId
    }
}
