package tv.twitch.android.feature.theatre.common

import com.amazonaws.ivs.player.Quality
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.StreamSettingsUpdate
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.player.presenters.PlayerPresenter

/**
 * The player settings sheet's view of the player it configures.
 */
object StreamSettings {

    /**
     * The settings sheet's labels of the lowercased quality names that have one; other names are
     * shown as they are.
     */
    fun createQualityMap(): Map<String, Int> = mapOf(
        "auto" to R.string.quality_auto,
        "source" to R.string.quality_source,
        "audio_only" to R.string.audio_only_label,
        "chat_only" to R.string.chat_only_label
    )

    /**
     * What the settings sheet shows of a player (qualities, modes, captions) and the actions it
     * sends back, which the player forwards to its Callback.
     */
    interface ConfigurablePlayer {
        val qualityOptions: List<String>
        val selectedQualityOption: String?
        val channel: ChannelModel
        val selectedPlayerMode: PlayerMode?
        val vod: VodModel?
        val audioOnlyName: String?
        val isAdPlaying: Boolean
        val areCaptionsEnabled: Boolean
        val hasCC: Boolean
        val hasReportUser: Boolean
        val readableChatColorsEnabled: Boolean
        val soundTrackEnabled: Boolean
        val showDoNotDisturbToggle: Boolean

        fun trackVideoIssue(issue: String)
        fun applyStreamSettings(settings: StreamSettingsUpdate)
        fun onSettingsDismissed()
        fun showCC(enabled: Boolean)

        /**
         * Receives the settings sheet's actions. Each does nothing unless overridden.
         */
        abstract class Callback {
            open fun onStreamSettingsChanged(settings: StreamSettingsUpdate) {}
            open fun onTrackVideoIssueRequested(videoId: String?) {}
            open fun onSettingsDismissed() {}
            open fun onCCSettingsChanged(enabled: Boolean) {}
        }

        interface Factory {
            fun create(
                playerPresenter: PlayerPresenter,
                manifest: ManifestModel,
                api: Callback,
                channel: ChannelModel,
                selectedPlayerMode: PlayerMode?,
                selectedQualityOption: String?,
                vod: VodModel?,
                readableChatColorsEnabled: Boolean,
                soundTrackEnabled: Boolean,
                showDoNotDisturbToggle: Boolean
            ): ConfigurablePlayer

            fun create(
                isAdPlaying: Boolean,
                areCaptionsEnabled: Boolean,
                hasCC: Boolean,
                mediaQualities: Set<Quality>?,
                manifest: ManifestModel,
                channel: ChannelModel,
                selectedPlayerMode: PlayerMode,
                settingsQuality: String?,
                isReadableChatColorsEnabled: Boolean,
                soundTrackEnabled: Boolean,
                allowCallout: Boolean,
                clip: ClipModel?,
                vod: VodModel?
            ): ConfigurablePlayer
        }
    }
}
