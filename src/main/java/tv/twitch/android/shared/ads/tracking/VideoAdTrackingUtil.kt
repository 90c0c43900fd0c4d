/*
 * Builds the mutable property maps that video-ad analytics events carry. Each builder starts from
 * a player ad tracking snapshot: the player tracking helper fills general video fields, a VOD id
 * is added when the content is a VodModel, and then fixed and snapshot-derived ad fields are
 * written. Callers then layer decline-reason flags, ad metadata or SureStream metadata on the same
 * map. Later writes replace earlier entries for the same key, so the order of these steps decides
 * which value survives. The companion object turns CompletionRate values into quartile labels and
 * numbers.
 */
package tv.twitch.android.shared.ads.tracking

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.models.ads.VASTManagement.AdDeclineReason
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.analytics.EventProperty
import tv.twitch.android.shared.player.trackers.PlayerTrackingUtil
import tv.twitch.android.util.DeviceUtil

/**
 * Holds no state besides its injected collaborators, so one instance can build maps for any number
 * of events; the device identifier is copied into every default map.
 */
class VideoAdTrackingUtil @Inject constructor(
    private val playerTrackingUtil: PlayerTrackingUtil,
    @Named("DeviceId") private val deviceIdentifier: String
) {
    /**
     * Uses only the snapshot held inside the request's base info, so two requests sharing a
     * snapshot yield equal default maps.
     */
    fun createDefaultVideoAdPropertiesMap(adRequestInfo: AdRequestInfo): MutableMap<String, Any?> {
        return createDefaultVideoAdPropertiesMapFromPlayerAdTrackingSnapshot(
            adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot
        )
    }

    /**
     * Builds the defaults first and then writes the five metadata keys, so ad_id, duration,
     * creative_id, ad_position and total_ads come from the metadata.
     */
    fun createVideoAdPropertiesForAdMetadata(adMetadata: AdMetadata): MutableMap<String, Any?> {
        val properties = createDefaultVideoAdPropertiesMap(adMetadata.adRequestInfo)
        addMetedataProperties(properties, adMetadata)
        return properties
    }

    private fun createDefaultVideoAdPropertiesMapFromPlayerAdTrackingSnapshot(
        playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot
    ): MutableMap<String, Any?> {
        // A new map per call, so callers may mutate the result without affecting other events.
        val properties = mutableMapOf<String, Any?>()
        // Channel name and broadcaster software go through a nullable channel and are passed as
        // null when the snapshot has no channel.
        playerTrackingUtil.addDefaultVideoEvents(
            properties,
            playerAdTrackingSnapshot.playbackSessionId,
            playerAdTrackingSnapshot.channel?.name,
            playerAdTrackingSnapshot.vodTrackingType,
            playerAdTrackingSnapshot.videoRequestPlayerType,
            playerAdTrackingSnapshot.contentMode,
            playerAdTrackingSnapshot.streamModel,
            playerAdTrackingSnapshot.channel?.broadcasterSoftware
        )
        // A safe cast: any other tracking type, or a null one, skips the VOD id key entirely
        // rather than writing null.
        val vod = playerAdTrackingSnapshot.vodTrackingType as? VodModel
        if (vod != null) {
            properties[EventProperty.VOD_ID.toString()] = vod.numericId.toString().orNull()
        }
        // Runs after the general video fields, so any key that both steps write ends up with the
        // ad value.
        addDefaultAdProperties(properties, playerAdTrackingSnapshot)
        return properties
    }

    private fun addDefaultAdProperties(
        properties: MutableMap<String, Any?>,
        playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot
    ) {
        val channelModel: ChannelModel? = playerAdTrackingSnapshot.channel
        val channelId: Int? = channelModel?.id
        val channelGame: String? = channelModel?.game
        // Keys are written even when their value is null, so a snapshot without a channel still
        // produces CHANNEL_ID, PARTNER, GAME, GAME_ID and mature entries, each holding null.
        properties[EventProperty.CHANNEL_ID.toString()] = channelId
        properties[EventProperty.AD_TYPE.toString()] = "video"
        properties[EventProperty.ROLL_TYPE.toString()] = playerAdTrackingSnapshot.position.toString()
        properties[EventProperty.TWITCH_CORRELATOR.toString()] = playerAdTrackingSnapshot.twitchCorrelator
        properties[EventProperty.AD_SESSION_ID.toString()] = playerAdTrackingSnapshot.adSessionId
        properties[EventProperty.TIME_BREAK.toString()] = playerAdTrackingSnapshot.timebreak
        // Defaults describe a non-stitched ad; attachSureStreamMetadataProperties later sets this
        // to true for stitched ads.
        properties[EventProperty.STITCHED.toString()] = false
        properties[EventProperty.PROVIDER.toString()] = "VAES"
        properties[EventProperty.AD_SERVER.toString()] = "VAES"
        properties[EventProperty.PARTNER.toString()] = channelModel?.isPartner
        properties[EventProperty.GAME.toString()] = channelGame
        properties[EventProperty.BACKEND.toString()] = playerAdTrackingSnapshot.playerType.implementation.toString()
        properties[EventProperty.IS_FALLBACK_PLAYER.toString()] = playerAdTrackingSnapshot.isFallbackPlayer
        properties[EventProperty.GAME_ID.toString()] = channelModel?.gameId
        properties["autoplayed"] = false
        properties["mature"] = channelModel?.isMature
        properties["deviceId"] = deviceIdentifier
        properties["video_session_id"] = playerAdTrackingSnapshot.videoSessionId
        // Player size contributes its own keys only when present; with no size, no size keys
        // appear at all.
        playerAdTrackingSnapshot.playerSize?.addToProperties(properties)
        properties[EventProperty.AD_FORMAT.toString()] = playerAdTrackingSnapshot.adFormat.trackingString
        // Unlike the fields above, user agent and commercial id are added only when non-null, so
        // these keys are absent rather than null.
        DeviceUtil.getUserAgent()?.let {
            properties[EventProperty.USER_AGENT.toString()] = it
        }
        playerAdTrackingSnapshot.commercialId?.let {
            properties[EventProperty.COMMERCIAL_ID.toString()] = it
        }
        properties[EventProperty.IS_PBYP.toString()] = playerAdTrackingSnapshot.pbypEnabled
        // The main play session id repeats the snapshot's playback session id, while the
        // picture-by-picture session is always the literal "na".
        properties[EventProperty.MAIN_PLAY_SESSION_ID.toString()] = playerAdTrackingSnapshot.playbackSessionId
        properties[EventProperty.PBYP_PLAY_SESSION_ID.toString()] = "na"
    }

    /**
     * Returns the default map plus one Boolean per known decline reason; every reason key is
     * written, true only when that reason is in the set. An empty set therefore gives all false
     * flags and no reason_other.
     */
    fun createDeclineProperties(
        adRequestInfo: AdRequestInfo,
        declineReasons: Set<AdDeclineReason>
    ): MutableMap<String, Any?> {
        val declineProperties = createDefaultVideoAdPropertiesMap(adRequestInfo)
        declineProperties["reason_turbo"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_INELIGIBLE_TURBO)
        declineProperties["reason_channelsub"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_INELIGIBLE_CHANSUB)
        declineProperties["reason_ratelimit"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_INELIGIBLE_SPACING)
        declineProperties["reason_channeladfree"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_INELIGIBLE_DISABLED)
        declineProperties["reason_chromecast"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_INELIGIBLE_CHROMECAST)
        declineProperties["reason_pip"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_INELIGIBLE_PIP)
        declineProperties["reason_raid"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_INELIGIBLE_RAIDS)
        declineProperties["reason_vod_ads_disabled"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_VOD_ADS_DISABLED)
        declineProperties["reason_ad_properties_unavailable"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_PROPERTIES_UNAVAILABLE)
        declineProperties["reason_squad_stream_secondary_player"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_INELIGIBLE_SQUAD_SECONDARY)
        declineProperties["reason_audio_only"] =
            declineReasons.contains(AdDeclineReason.VAST_AD_INELIGIBLE_AUDIO_ONLY)
        declineProperties["reason_lt"] = declineReasons.contains(AdDeclineReason.LONG_TAIL)

        // reason_other is written only when REASON_OTHER is in the set and the map has no key
        // equal to that reason's text; its value is that text rather than a Boolean.
        if (declineReasons.contains(AdDeclineReason.REASON_OTHER) &&
            !declineProperties.containsKey(AdDeclineReason.REASON_OTHER.reason)
        ) {
            declineProperties["reason_other"] = AdDeclineReason.REASON_OTHER.reason
        }
        return declineProperties
    }

    /**
     * Overwrites any existing entries for these five keys; it doesn't build defaults, so the
     * caller supplies a ready map.
     */
    fun addMetedataProperties(
        properties: MutableMap<String, Any?>,
        adMetadata: AdMetadata
    ) {
        properties["ad_id"] = adMetadata.adId
        properties["duration"] = adMetadata.adDuration
        properties["creative_id"] = adMetadata.creativeId
        properties["ad_position"] = adMetadata.podPosition
        properties["total_ads"] = adMetadata.podLength
    }

    /**
     * Unlike the AdRequestInfo path, this takes the snapshot directly and then applies SureStream
     * metadata on top of the defaults.
     */
    fun getPropertiesForSurestream(
        sureStreamAdMetadata: SureStreamAdMetadata,
        playerTrackingSnapshot: IPlayerAdTrackingSnapshot
    ): MutableMap<String, Any?> {
        val properties = createDefaultVideoAdPropertiesMapFromPlayerAdTrackingSnapshot(playerTrackingSnapshot)
        attachSureStreamMetadataProperties(properties, sureStreamAdMetadata)
        return properties
    }

    fun attachSureStreamMetadataProperties(
        properties: MutableMap<String, Any?>,
        sureStreamAdMetadata: SureStreamAdMetadata
    ) {
        properties["ad_id"] = sureStreamAdMetadata.id
        properties["duration"] = sureStreamAdMetadata.duration
        properties["creative_id"] = sureStreamAdMetadata.creativeId
        properties["ad_position"] = sureStreamAdMetadata.podPosition
        properties["total_ads"] = sureStreamAdMetadata.podLength
        // Overwrites the defaults' STITCHED false and snapshot ad format, so these two keys
        // reflect the SureStream ad once this runs.
        properties[EventProperty.STITCHED.toString()] = true
        properties[EventProperty.AD_FORMAT.toString()] = sureStreamAdMetadata.adFormat.trackingString
        properties["line_item_id"] = sureStreamAdMetadata.adLineItemId
    }

    companion object {
        /**
         * Returns the completion fraction as text, e.g. Midpoint gives "0.50" and Finish gives
         * "1"; the when is exhaustive over the five CompletionRate values listed.
         */
        fun getQuartileNameForCompletionRate(completionRate: CompletionRate): String {
            return when (completionRate) {
                CompletionRate.Start -> "0"
                CompletionRate.FirstQuartile -> "0.25"
                CompletionRate.Midpoint -> "0.50"
                CompletionRate.ThirdQuartile -> "0.75"
                CompletionRate.Finish -> "1"
            }
        }

        /**
         * Only the three inner quartiles get a number (1 to 3); Start and Finish return null.
         */
        fun getQuartileValue(completionRate: CompletionRate): Int? {
            return when (completionRate) {
                CompletionRate.Start -> null
                CompletionRate.FirstQuartile -> 1
                CompletionRate.Midpoint -> 2
                CompletionRate.ThirdQuartile -> 3
                CompletionRate.Finish -> null
            }
        }

        /**
         * Same as getQuartileValue except Finish maps to 4, so only Start returns null.
         */
        fun getMultiAdFormatQuartileValue(completionRate: CompletionRate): Int? {
            return when (completionRate) {
                CompletionRate.Start -> null
                CompletionRate.FirstQuartile -> 1
                CompletionRate.Midpoint -> 2
                CompletionRate.ThirdQuartile -> 3
                CompletionRate.Finish -> 4
            }
        }
    }
}
