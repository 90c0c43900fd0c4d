/*
 * Presents a player's current settings to a settings menu and relays the menu's actions back out.
 * A provider holds flags captured when it is built, such as ad state, captions, player mode and
 * selected quality, and works out the list of quality choices each time it is asked. Issue
 * reports, settings changes, caption toggles and dismissal are each passed straight to the
 * Callback. The nested Factory builds providers either from a PlayerPresenter plus a caller's
 * Callback, or from raw values with a Callback that overrides nothing.
 */
package tv.twitch.android.feature.theatre.common

import com.amazonaws.ivs.player.Quality
import tv.twitch.android.models.StreamSettingsUpdate
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.player.presenters.PlayerPresenter

class ConfigurablePlayerProvider(
    private val manifest: ManifestModel,
    private val callback: StreamSettings.ConfigurablePlayer.Callback,
    private val mediaQualities: Set<Quality>?,
    override val channel: ChannelModel,
    override val selectedPlayerMode: PlayerMode?,
    override val vod: VodModel?,
    override val selectedQualityOption: String?,
    override val audioOnlyName: String? = manifest.getAudioOnlyName(),
    override val isAdPlaying: Boolean,
    override val areCaptionsEnabled: Boolean = false,
    override val hasCC: Boolean = false,
    override val readableChatColorsEnabled: Boolean,
    override val soundTrackEnabled: Boolean,
    override val showDoNotDisturbToggle: Boolean
) : StreamSettings.ConfigurablePlayer {
    /**
     * Fixed to true for every provider, whatever the content or mode.
     */
    override val hasReportUser: Boolean = true
    private val hasLiveNotifications: Boolean = true

    override val qualityOptions: List<String>
        get() {
            // Chromecast always lists the manifest's options, even when player qualities are
            // known.
            if (selectedPlayerMode == PlayerMode.CHROMECAST) {
                return manifest.getQualityOptions()
            }
            return if (mediaQualities != null) {
                // "auto" first, then the sized qualities from highest to lowest bitrate
                val qualityList = mutableListOf<String>("auto")
                // Example: qualities 720p (bitrate 3000, 1280x720), 1080p (bitrate 6000,
                // 1920x1080) and one sized 0x0 give [auto, 1080p, 720p]; an empty set gives just
                // [auto].
                qualityList += mediaQualities.sortedBy { it.bitrate }.reversed()
                    .filter { it.width > 0 && it.height > 0 }
                    .map { it.name }
                qualityList
            } else {
                // Without player qualities, the manifest supplies the list.
                manifest.getQualityOptions()
            }
        }

    class Factory : StreamSettings.ConfigurablePlayer.Factory {
        override fun create(
            playerPresenter: PlayerPresenter,
            manifest: ManifestModel,
            api: StreamSettings.ConfigurablePlayer.Callback,
            channel: ChannelModel,
            selectedPlayerMode: PlayerMode?,
            selectedQualityOption: String?,
            vod: VodModel?,
            readableChatColorsEnabled: Boolean,
            soundTrackEnabled: Boolean,
            showDoNotDisturbToggle: Boolean
        ): StreamSettings.ConfigurablePlayer {
            // Ad state, captions and media qualities are read from the presenter once, here, and
            // kept as vals afterwards.
            return ConfigurablePlayerProvider(
                manifest,
                api,
                playerPresenter.mediaQualities,
                channel,
                selectedPlayerMode,
                vod,
                selectedQualityOption,
                isAdPlaying = playerPresenter.adPlaybackMode.isAdPlaying,
                areCaptionsEnabled = playerPresenter.ccEnabled,
                hasCC = playerPresenter.hasCC,
                readableChatColorsEnabled = readableChatColorsEnabled,
                soundTrackEnabled = soundTrackEnabled,
                showDoNotDisturbToggle = showDoNotDisturbToggle
            )
        }

        override fun create(
            isAdPlaying: Boolean,
            areCaptionsEnabled: Boolean,
            hasCC: Boolean,
            mediaQualities: Set<Quality>?,
            manifest: ManifestModel,
            channel: ChannelModel,
            selectedPlayerMode: PlayerMode,
            qualityOptionWhenStarted: String?,
            readableChatColorsEnabled: Boolean,
            soundTrackEnabled: Boolean,
            showDoNotDisturbToggle: Boolean,
            clip: ClipModel?,
            vod: VodModel?
        ): StreamSettings.ConfigurablePlayer {
            return ConfigurablePlayerProvider(
                manifest,
                object : StreamSettings.ConfigurablePlayer.Callback() {},
                mediaQualities,
                channel,
                selectedPlayerMode,
                vod,
                qualityOptionWhenStarted,
                isAdPlaying = isAdPlaying,
                areCaptionsEnabled = areCaptionsEnabled,
                hasCC = hasCC,
                readableChatColorsEnabled = readableChatColorsEnabled,
                soundTrackEnabled = soundTrackEnabled,
                showDoNotDisturbToggle = showDoNotDisturbToggle
            )
        }
    }

    override fun trackVideoIssue(issue: String) {
        callback.onTrackVideoIssueRequested(issue)
    }

    override fun applyStreamSettings(streamSettingsUpdate: StreamSettingsUpdate) {
        callback.onStreamSettingsChanged(streamSettingsUpdate)
    }

    override fun onSettingsDismissed() {
        callback.onSettingsDismissed()
    }

    /**
     * Only reports the choice; areCaptionsEnabled keeps the value it was built with.
     */
    override fun showCC(enabled: Boolean) {
        callback.onCCSettingsChanged(enabled)
    }
}
