/*
 * Adapts a PlayerPresenter, a ManifestModel and a callback to StreamSettings.ConfigurablePlayer so
 * the watch party settings screen can be filled in. Most values are constructor arguments with
 * defaults, and the selected quality defaults to the presenter's playback quality at construction
 * time, so it is read only once. User actions, such as settings changes, caption toggles,
 * dismissal and video issue reports, go straight to the callback. Quality options are rebuilt on
 * each read: presenter qualities become "auto" followed by those with positive width and height,
 * highest bitrate first, or else the manifest's options are used.
 */
package tv.twitch.android.feature.theatre.watchparty

import com.amazonaws.ivs.player.Quality
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.models.StreamSettingsUpdate
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.player.presenters.PlayerPresenter

/**
 *  A configurable player model used to populate watch party settings.
 */
class ConfigurableWatchPartyPlayerProvider(
    private val playerPresenter: PlayerPresenter,
    private val manifest: ManifestModel,
    private val callback: StreamSettings.ConfigurablePlayer.Callback,
    override val channel: ChannelModel,
    override val selectedPlayerMode: PlayerMode = PlayerMode.VIDEO_AND_CHAT,
    override val vod: VodModel? = null,
    override val selectedQualityOption: String? = playerPresenter.currentPlaybackQuality,
    override val audioOnlyName: String? = null,
    private val adPlaying: Boolean = false,
    override val areCaptionsEnabled: Boolean = false,
    override val hasCC: Boolean = false,
    override val readableChatColorsEnabled: Boolean = false,
    override val soundTrackEnabled: Boolean = false,
    override val hasReportUser: Boolean = true,
    private val hasLiveNotifications: Boolean = true,
    override val showDoNotDisturbToggle: Boolean = true,
) : StreamSettings.ConfigurablePlayer {

    /**
     * Returns the fixed adPlaying argument, so it never changes after construction.
     */
    override val isAdPlaying: Boolean get() = adPlaying
    override fun trackVideoIssue(issue: String) = callback.onTrackVideoIssueRequested(issue)
    override fun applyStreamSettings(settings: StreamSettingsUpdate) = callback.onStreamSettingsChanged(settings)
    override fun onSettingsDismissed() = callback.onSettingsDismissed()
    override fun showCC(isEnabled: Boolean) = callback.onCCSettingsChanged(isEnabled)

    // Prefer player API quality options when available
    override val qualityOptions: List<String> get() = playerPresenter.mediaQualities?.let { qualities ->
        listOf("auto") + qualities.sortedByDescending { it.bitrate }.filter { it.width > 0 && it.height > 0 }.map { it.name }
    } ?: manifest.getQualityOptions()
}
