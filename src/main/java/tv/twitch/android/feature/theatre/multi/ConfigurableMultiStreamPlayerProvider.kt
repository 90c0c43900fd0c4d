/*
 * Wraps a ConfigurablePlayerProvider for multi-stream theatre. Setting actions are forwarded to
 * the wrapped provider, and its properties are copied when the wrapper is built. Two things
 * differ: report-user is always off, and when the multi-stream config forces limited auto
 * playback, "auto" is the only quality offered. The nested Factory builds the wrapped provider
 * from a live player presenter or from explicit values, then wraps it with its stored config.
 */
package tv.twitch.android.feature.theatre.multi

import com.amazonaws.ivs.player.Quality

import tv.twitch.android.feature.theatre.common.ConfigurablePlayerProvider
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.models.StreamSettingsUpdate
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.player.presenters.PlayerPresenter

/**
 * Each val below is read from the wrapped provider once, at construction. Later changes to that
 * provider are not seen here, so a new wrapper is needed to reflect them.
 */
class ConfigurableMultiStreamPlayerProvider(private val configurablePlayerProvider: ConfigurablePlayerProvider, multiStreamConfig: MultiStreamPresenter.MultiStreamConfig): StreamSettings.ConfigurablePlayer {
    override fun trackVideoIssue(issue: String) {
        configurablePlayerProvider.trackVideoIssue(issue)
    }

    override fun applyStreamSettings(settings: StreamSettingsUpdate) {
        configurablePlayerProvider.applyStreamSettings(settings)
    }

    override fun onSettingsDismissed() {
        configurablePlayerProvider.onSettingsDismissed()
    }

    override fun showCC(show: Boolean) {
        configurablePlayerProvider.showCC(show)
    }

    /**
     * Always false, unlike the other properties, which are copied from the wrapped provider.
     */
    override val hasReportUser: Boolean = false

    override val selectedQualityOption = configurablePlayerProvider.selectedQualityOption

    // Multi-stream playback may be limited to automatic quality only
    override val qualityOptions: List<String> = if (multiStreamConfig.forceLimitedAutoPlayback) listOf("auto") else configurablePlayerProvider.qualityOptions

    override val channel: ChannelModel = configurablePlayerProvider.channel

    override val selectedPlayerMode = configurablePlayerProvider.selectedPlayerMode

    override val audioOnlyName: String? = configurablePlayerProvider.audioOnlyName

    override val vod: VodModel? = configurablePlayerProvider.vod

    override val isAdPlaying: Boolean = configurablePlayerProvider.isAdPlaying

    override val areCaptionsEnabled: Boolean = configurablePlayerProvider.areCaptionsEnabled

    override val hasCC: Boolean = configurablePlayerProvider.hasCC

    override val readableChatColorsEnabled: Boolean = configurablePlayerProvider.readableChatColorsEnabled

    override val soundTrackEnabled: Boolean = configurablePlayerProvider.soundTrackEnabled

    override val showDoNotDisturbToggle: Boolean = configurablePlayerProvider.showDoNotDisturbToggle


    /**
     * Stores one config, so every player it creates applies the same auto-only quality rule.
     */
    class Factory (private val multiStreamConfig: MultiStreamPresenter.MultiStreamConfig) : StreamSettings.ConfigurablePlayer.Factory {
        override fun create(
            playerPresenter: PlayerPresenter,
            manifestModel: ManifestModel,
            configurableCallback: StreamSettings.ConfigurablePlayer.Callback,
            channel: ChannelModel,
            mode: PlayerMode?,
            qualityOption: String?,
            vod: VodModel?,
            readableChatColorsEnabled: Boolean,
            soundTrackEnabled: Boolean,
            showDoNotDisturbToggle: Boolean
        ): StreamSettings.ConfigurablePlayer {
            // Reads the qualities, ad state and caption state from the player presenter at
            // creation time, so the settings reflect the player as it is at that moment.
            val qualities = playerPresenter.mediaQualities;
            val audioOnlyName = manifestModel.audioOnlyName;
            val isAdPlaying = playerPresenter.adPlaybackMode.isAdPlaying;
            val areCaptionsEnabled = playerPresenter.ccEnabled;
            val hasCC = playerPresenter.hasCC;
            // These arguments are positional, so their order must match
            // ConfigurablePlayerProvider's constructor. Swapping two Booleans, such as isAdPlaying
            // and areCaptionsEnabled, would still compile but would report the wrong state.
            val configurablePlayerProvider = ConfigurablePlayerProvider(manifestModel, configurableCallback, qualities, channel, mode, vod, qualityOption, audioOnlyName, isAdPlaying, areCaptionsEnabled, hasCC, readableChatColorsEnabled, soundTrackEnabled, showDoNotDisturbToggle)
            return ConfigurableMultiStreamPlayerProvider(configurablePlayerProvider, multiStreamConfig)

        }

        /**
         * Builds the provider from values the caller already holds, without a player presenter,
         * and passes the Booleans by name.
         */
        override fun create(
            isAdPlaying: Boolean,
            areCaptionsEnabled: Boolean,
            hasCC: Boolean,
            allQualities: Set<Quality>?,
            manifestModel: ManifestModel,
            channelModel: ChannelModel,
            selectedPlayerMode: PlayerMode,
            qualityOption: String?,
            readableChatColorsEnabled: Boolean,
            soundTrackEnabled: Boolean,
            showDoNotDisturbToggle: Boolean,
            clipModel: ClipModel?,
            vodModel: VodModel?
        ): StreamSettings.ConfigurablePlayer {
            // This anonymous subclass overrides nothing, so settings actions reach only Callback's
            // own base behaviour, not a handler from the caller.
            val configurableActions =  object: StreamSettings.ConfigurablePlayer.Callback() {}
            // audioOnlyName keeps its default value
            val configurablePlayerProvider = ConfigurablePlayerProvider(manifestModel, configurableActions, allQualities, channelModel, selectedPlayerMode, vodModel, qualityOption, isAdPlaying = isAdPlaying, areCaptionsEnabled = areCaptionsEnabled, hasCC = hasCC, readableChatColorsEnabled = readableChatColorsEnabled, soundTrackEnabled = soundTrackEnabled, showDoNotDisturbToggle = showDoNotDisturbToggle)
            // Wraps the provider the same way as the presenter-based create, so the quality limit
            // applies here too.
            return ConfigurableMultiStreamPlayerProvider(configurablePlayerProvider, multiStreamConfig)
        }

    }
}
