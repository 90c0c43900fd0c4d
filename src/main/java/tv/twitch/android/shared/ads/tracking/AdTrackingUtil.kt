/*
 * Builds the flat property map attached to ad tracking events from a started ad session, and turns
 * declined ad-request format reasons into a JSON string. getAdTrackingProperties is the entry
 * point. It fills one mutable map through a fixed run of private helpers covering player, ad,
 * PBYP, active-ad metadata, consent, multi-ad-format and display-ad data, and several of these
 * hand off to the injected tracking utilities. The map is the only state passed between the steps.
 * Each step writes by key, so a later step replaces any value an earlier one stored under the same
 * key.
 */
package tv.twitch.android.shared.ads.tracking

import javax.inject.Inject
import javax.inject.Named
import org.json.JSONObject
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.shared.ad.context.AdSessionContextState
import tv.twitch.android.shared.ads.models.context.ActiveAdFormatData
import tv.twitch.android.shared.ads.models.context.AdSessionContext
import tv.twitch.android.shared.ads.models.context.AdSessionFormat
import tv.twitch.android.shared.ads.models.edge.api.AdRequestFormatDeclinedReason
import tv.twitch.android.shared.analytics.EventProperty
import tv.twitch.android.shared.player.trackers.PlayerTrackingUtil
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState
import tv.twitch.android.util.DeviceUtil

// An id of "0" means no id.
fun String?.orNull(): Any? {
    // Only the exact string "0" maps to null, and a null receiver also gives null. Any other value
    // is returned unchanged, typed as Any? so it can go straight into a property map.
    return if (this == "0") {
        null
    } else {
        this
    }
}

/**
 * Holds no state of its own beyond the injected collaborators; deviceIdentifier is written under
 * DEVICE_ID in every map built here.
 */
class AdTrackingUtil @Inject constructor(
    private val playerTrackingUtil: PlayerTrackingUtil,
    @Named("DeviceId") private val deviceIdentifier: String,
    private val multiAdFormatTrackingUtil: MultiAdFormatTrackingUtil,
    private val videoAdTrackingUtil: VideoAdTrackingUtil,
    private val deviceUtil: DeviceUtil
) {

    /**
     * A new map is created on each call, so callers may add to it freely. includeComScoreConsent
     * only decides whether consent_comscore_ok is present; when it is false the key is left out
     * rather than set to false.
     */
    fun getAdTrackingProperties(adSessionState: AdSessionContextState.SessionStarted, includeComScoreConsent: Boolean): MutableMap<String, Any?> {
        val properties = mutableMapOf<String, Any?>()
        val sessionContext = adSessionState.adSessionContext
        addDefaultPlayerProperties(properties, sessionContext)
        addDefaultAdProperties(properties, adSessionState)
        addPbypTrackingProperties(properties, sessionContext)
        addMetadataProperties(properties, adSessionState)
        if (includeComScoreConsent) {
            properties["consent_comscore_ok"] = sessionContext.isComScoreConsentGiven
        }
        maybeAddMultiAdFormatProperties(properties, sessionContext)
        maybeAddDisplayAdProperties(properties, adSessionState)
        return properties
    }

    /**
     * Only an AdActiveContext adds metadata; a ContextAvailable state has no active ad, so the map
     * is left as it is.
     */
    private fun addMetadataProperties(properties: MutableMap<String, Any?>, adSessionState: AdSessionContextState.SessionStarted) {
        when (adSessionState) {
            is AdSessionContextState.SessionStarted.AdActiveContext -> {
                maybeAttachActiveAdMetadataProperties(properties, adSessionState.activeAdFormatData)
            }
            is AdSessionContextState.SessionStarted.ContextAvailable -> {
            }
        }
    }

    /**
     * A null value, or any subtype not listed, falls through to else and adds nothing. Client
     * video metadata is given to both the video and the multi-ad-format utilities.
     */
    private fun maybeAttachActiveAdMetadataProperties(properties: MutableMap<String, Any?>, activeAdFormatData: ActiveAdFormatData?) {
        when (activeAdFormatData) {
            is ActiveAdFormatData.ActiveAudioAdData -> {
                multiAdFormatTrackingUtil.addAudioAdProperties(properties, activeAdFormatData.audioAd)
            }
            is ActiveAdFormatData.ActiveClientVideoAdData -> {
                val activeAdMetadata = activeAdFormatData.adMetadata
                videoAdTrackingUtil.addMetedataProperties(properties, activeAdMetadata)
                multiAdFormatTrackingUtil.addMultiAdFormatPropertiesFromAdMetadata(properties, activeAdMetadata)
            }
            is ActiveAdFormatData.ActiveDisplayAdData -> {
                // Example: a display ad 300 pixels wide and 250 high gives "300x250".
                properties["ad_size"] = "${activeAdFormatData.displayAdInfo.widthPx}x${activeAdFormatData.displayAdInfo.heightPx}"
            }
            is ActiveAdFormatData.ActiveSureStreamAdData -> {
                videoAdTrackingUtil.attachSureStreamMetadataProperties(properties, activeAdFormatData.sureStreamAdMetadata)
            }
            else -> {}
        }
    }

    private fun maybeAddMultiAdFormatProperties(properties: MutableMap<String, Any?>, sessionContext: AdSessionContext) {
        val sessionFormatData = sessionContext.adSessionFormat
        // Only multi-ad-format sessions get these properties; any other session format leaves the
        // map untouched.
        if (sessionFormatData is AdSessionFormat.MultiAdFormatAd) {
            val adSessionPlayerState = sessionContext.sessionPlayerState
            // The width sent is only ever 0 or 100: a visible player gives 100 and a hidden one
            // gives 0, with no value in between.
            var playerWidth = 0
            if (adSessionPlayerState.commonSessionPlayerState.isPlayerVisible) {
                playerWidth = 100
            }
            multiAdFormatTrackingUtil.addCommonMafProperties(
                properties,
                playerWidth,
                sessionContext.breakLengthSeconds
            )

        }
    }

    private fun maybeAddDisplayAdProperties(properties: MutableMap<String, Any?>, adSessionState: AdSessionContextState.SessionStarted) {
        // The as? cast yields null for ContextAvailable, so the placement fields are written only
        // while a display ad is active.
        val activeAdData = (adSessionState as? AdSessionContextState.SessionStarted.AdActiveContext)?.activeAdFormatData
        if (activeAdData is ActiveAdFormatData.ActiveDisplayAdData) {
            properties["ad_placement"] = "channel_player"
            properties["requested_ad_size"] = "[160x600]"
        }
    }

    private fun addDefaultPlayerProperties(properties: MutableMap<String, Any?>, sessionContext: AdSessionContext) {
        val playerState = sessionContext.sessionPlayerState
        // vodModel is non-null only for VOD sessions, and the stream model only for live sessions;
        // the other one is passed to addDefaultVideoEvents as null.
        val vodModel = (playerState as? SessionPlayerState.VodSessionPlayerState)?.vodModel
        val playbackSessionId = sessionContext.sessionPlayerState.commonSessionPlayerState.playbackSessionId
        val channelName = sessionContext.channel.name
        playerTrackingUtil.addDefaultVideoEvents(properties, playbackSessionId, channelName, vodModel, sessionContext.sessionPlayerState.commonSessionPlayerState.playerType, sessionContext.sessionPlayerState.commonSessionPlayerState.contentMode, (sessionContext.sessionPlayerState as? SessionPlayerState.LiveSessionPlayerState)?.streamModel, null)
        // This runs after addDefaultVideoEvents, so the string form of the numeric id takes
        // precedence over anything that call may have set under VOD_ID.
        vodModel?.let {
            properties[EventProperty.VOD_ID.toString()] = it.numericId.toString()
        }

        // Volume becomes a whole percentage by truncation: 0.5f gives 50 and 0.333f gives 33. Mute
        // is true only for exactly 0f. With no volume, neither key is written.
        sessionContext.playerVolume?.let {
            properties["player_volume"] = (it * 100).toInt()
            properties["player_mute"] = it == 0f
        }
    }

    /**
     * AD_FORMAT and FORMAT_NAME end up null unless the state is an active ad context that carries
     * format data.
     */
    private fun addDefaultAdProperties(properties: MutableMap<String, Any?>, adSessionState: AdSessionContextState.SessionStarted) {
        val sessionContext = adSessionState.adSessionContext
        properties[EventProperty.CHANNEL_ID.toString()] = sessionContext.channel.id
        properties[EventProperty.CHANNEL.toString()] = sessionContext.channel.name
        properties[EventProperty.PARTNER.toString()] = sessionContext.channel.isPartner
        properties[EventProperty.ROLL_TYPE.toString()] = sessionContext.breakPosition.toString()
        properties[EventProperty.TWITCH_CORRELATOR.toString()] = sessionContext.sessionPlayerState.commonSessionPlayerState.twitchCorrelator
        properties[EventProperty.AD_SESSION_ID.toString()] = sessionContext.adSessionId
        properties[EventProperty.TIME_BREAK.toString()] = sessionContext.breakLengthSeconds
        properties[EventProperty.STITCHED.toString()] = sessionContext.isStitched
        properties[EventProperty.GAME.toString()] = sessionContext.sessionPlayerState.game
        // A game id of "0" is stored as null through orNull.
        properties[EventProperty.GAME_ID.toString()] = sessionContext.sessionPlayerState.gameId.orNull()
        properties[EventProperty.DEVICE_ID.toString()] = deviceIdentifier
        properties["video_session_id"] = sessionContext.videoSessionId
        properties[EventProperty.AD_FORMAT.toString()] = adSessionState.asActiveAdContext()?.activeAdFormatData?.adFormat?.trackingString
        properties[EventProperty.FORMAT_NAME.toString()] = adSessionState.asActiveAdContext()?.activeAdFormatData?.formatName
        sessionContext.sessionPlayerState.commonSessionPlayerState.playerSize.addToProperties(properties)
        // The user agent and the commercial id are added only when present, so in their absence
        // the keys are missing rather than null.
        deviceUtil.getUserAgent()?.let {
            properties[EventProperty.USER_AGENT.toString()] = it
        }
        sessionContext.commercialId?.let {
            properties[EventProperty.COMMERCIAL_ID.toString()] = it
        }
        properties["ad_server"] = "ad_edge_mafs"
    }

    /**
     * IS_PBYP is always written as a boolean, and MAIN_PLAY_SESSION_ID always mirrors the main
     * playback session id. The PBYP play session id is added only while the state is Active.
     */
    private fun addPbypTrackingProperties(properties: MutableMap<String, Any?>, sessionContext: AdSessionContext) {
        val pbypState = sessionContext.pbypState
        properties[EventProperty.IS_PBYP.toString()] = pbypState is PbypTheatreState.Active
        properties[EventProperty.MAIN_PLAY_SESSION_ID.toString()] = sessionContext.sessionPlayerState.commonSessionPlayerState.playbackSessionId

        if (pbypState is PbypTheatreState.Active) {
            properties[EventProperty.PBYP_PLAY_SESSION_ID.toString()] = pbypState.pbypPlaySessionId
        }
    }

    /**
     * An empty list returns null instead of "{}". Each reason becomes a key mapped to true, and
     * reasons that share a tracking name collapse into one key because JSONObject.put replaces.
     * Example: reasons named a and b give an object with keys a and b, both true.
     */
    fun buildAdRequestFormatDeclinedReasons(reasons: List<AdRequestFormatDeclinedReason>): String? {
        if (reasons.isEmpty()) {
            return null
        }
        val jsonReasons = JSONObject()
        reasons.forEach {
            jsonReasons.put(it.trackingName, true)
        }
        return jsonReasons.toString()
    }

    companion object
}
