/*
 * Adapts a clip's player to the StreamSettings.ConfigurablePlayer interface used by the stream
 * settings screen. Actions from settings are handed unchanged to the callback, while the quality
 * list and the selected quality are computed on every read from the clip's supported qualities and
 * the saved video quality preference. Feature flags come from the constructor and default to false
 * or null, apart from report user, which is fixed on.
 */
package tv.twitch.android.feature.theatre.clip

import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.models.StreamSettingsUpdate
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.player.presenters.PlayerPresenter

/**
 * Provides access to the clip player via a ConfigurablePlayer interface
 */
class ConfigurableClipPlayerProvider(
    private val playerPresenter: PlayerPresenter,
    private val clipModel: ClipModel,
    private val callback: StreamSettings.ConfigurablePlayer.Callback,
    private val videoQualityPreferences: VideoQualityPreferences,
    override val channel: ChannelModel,
    override val selectedPlayerMode: PlayerMode,
    override val vod: VodModel? = null,
    override val audioOnlyName: String? = null,
    override val isAdPlaying: Boolean = false,
    override val areCaptionsEnabled: Boolean = false,
    override val hasCC: Boolean = false,
    override val readableChatColorsEnabled: Boolean = false,
    override val soundTrackEnabled: Boolean = false,
    override val showDoNotDisturbToggle: Boolean = false
) : StreamSettings.ConfigurablePlayer {
    /**
     * Reporting a user is offered for every clip, whatever the constructor received.
     */
    override val hasReportUser: Boolean = true
    private val hasLiveNotifications: Boolean = true

    /**
     * This method and the three below only forward to the matching callback method, so the
     * callback owner applies the change.
     */
    override fun trackVideoIssue(issue: String) {
        callback.onTrackVideoIssueRequested(issue)
    }

    override fun applyStreamSettings(settings: StreamSettingsUpdate) {
        callback.onStreamSettingsChanged(settings)
    }

    override fun onSettingsDismissed() {
        callback.onSettingsDismissed()
    }

    override fun showCC(enabled: Boolean) {
        callback.onCCSettingsChanged(enabled)
    }

    /**
     * Ordered by the parsed ClipQuality of each entry, then suffixed, so a supported value "720"
     * is shown as "720p".
     */
    override val qualityOptions: List<String>
        get() = clipModel.supportedClipQualities
            .sortedBy { ClipQuality.fromString(it) }
            .map { quality -> "${quality}p" }

    override val selectedQualityOption: String
        get() {
            // The saved preference is parsed and matched to the nearest quality the clip supports.
            val preferredQuality = ClipQuality.fromString(videoQualityPreferences.videoQualityPref)
            val bestQuality = clipModel.getClosestSupportedQuality(preferredQuality)
            // If no supported quality matches, Quality480p is used; either way the string form
            // gets a trailing "p" to match qualityOptions.
            return "${bestQuality?.toString() ?: ClipQuality.Quality480p.toString()}p"
        }

    companion object
}
