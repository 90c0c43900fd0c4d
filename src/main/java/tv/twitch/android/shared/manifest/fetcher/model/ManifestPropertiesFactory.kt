/*
 * Builds the ManifestProperties for a playback request by combining the caller's arguments with
 * values derived on each call: debug overrides read from debug preferences, warp support from
 * experiments and staff status, and a Base64 JSON blob carrying the app version. The assembled
 * object is passed to the targeting params provider, and whatever that returns is the result.
 * constructDefaultManifestProperties supplies a normal player type, the core implementation and
 * the current playback session id, leaving every other argument at its default.
 */
package tv.twitch.android.shared.manifest.fetcher.model

import android.content.SharedPreferences
import android.util.Base64
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONObject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.player.ManifestDebugProperties
import tv.twitch.android.models.player.ManifestProperties
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.TargetingParamsProvider
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager

class ManifestPropertiesFactory @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val buildConfigUtil: BuildConfigUtil,
    private val twitchAccountManager: TwitchAccountManager,
    @Named("DebugPrefs") private val debugPrefs: SharedPreferences,
    private val targetingParamsProvider: TargetingParamsProvider,
    private val buildConfig: IBuildConfig,
) {

    /**
     * Arguments land in differently named fields: authEncodingKey becomes cdmValue,
     * verifyJsonEnabled becomes includeSourceQuality, and networkTag becomes raidId. The
     * experiment and preference lookups run on every call, so each result reflects current state.
     */
    fun constructManifestProperties(
        authEncodingKey: String? = null,
        verifyJsonEnabled: Boolean = true,
        videoRequestPlayerType: VideoRequestPlayerType,
        playerImplementation: PlayerImplementation,
        networkTag: String? = null,
        playbackSessionId: String,
    ): ManifestProperties {
        // The value returned is the one from applyTargetingParameters, not the object built here,
        // so any targeting values it sets are included.
        return ManifestProperties(
            cdmValue = authEncodingKey,
            includeSourceQuality = verifyJsonEnabled,
            videoRequestPlayerType = videoRequestPlayerType,
            playerImplementation = playerImplementation,
            debugProperties = getDebugProperties(),
            raidId = networkTag,
            playSessionId = playbackSessionId,
            warpSupported = isWarpSupported(),
            adsEncodedClientMetadata = createEncodedData(buildConfig.getVersionName())
        ).let { manifestProperties ->
            targetingParamsProvider.applyTargetingParameters(manifestProperties)
        }
    }

    fun constructDefaultManifestProperties(): ManifestProperties =
        constructManifestProperties(
            videoRequestPlayerType = VideoRequestPlayerType.NORMAL,
            playerImplementation = PlayerImplementation.Core,
            playbackSessionId = PlaybackSessionIdManager.getPlaybackSessionId()
        )

    /**
     * Warp is on when the user is in the on group of the production experiment, or in the on group
     * of the staff experiment while the account is staff; the staff checks run only when the
     * production check is false.
     */
    @Suppress("MaxLineLength")
    private fun isWarpSupported(): Boolean =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.PLAYERCORE_WARP_PROD) ||
            (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.PLAYERCORE_WARP_STAFF) && twitchAccountManager.isStaff)

    /**
     * Outside debug configs this is null, so no stored debug preference reaches the properties.
     */
    private fun getDebugProperties() =
        if (buildConfigUtil.isDebugConfigEnabled()) {
            ManifestDebugProperties(
                forceCreativeId = shouldForceCreativeId(),
                forcePreroll = debugPrefs.getBoolean("force_preroll", false)
            )
        } else null

    private fun shouldForceCreativeId(): String? {
        // A missing key and an empty stored value both end up as null, so an empty creative id is
        // never sent.
        val forceCreativeId = debugPrefs.getString("force_creative_id", "")
        return if (forceCreativeId.isNullOrEmpty()) {
            null
        } else {
            forceCreativeId
        }
    }

    /**
     * The JSON has a single key, e.g. version "1.2" gives {"MobileAppVersion":"1.2"} before
     * encoding; Base64.DEFAULT wraps long output and ends it with a newline, so the string
     * contains line breaks.
     */
    private fun createEncodedData(version: String): String {
        return JSONObject(mapOf("MobileAppVersion" to version))
            .toString()
            .toByteArray()
            .let { encodedBytes ->
                Base64.encodeToString(encodedBytes, Base64.DEFAULT)
            }
    }
}
