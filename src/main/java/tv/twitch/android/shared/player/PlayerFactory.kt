/*
 * Builds a playback engine for a requested PlayerImplementation, either the Core player or the
 * ExoPlayer 2 based one. Each call creates a new interaction tracker tagged with that
 * implementation and hands it to the new player. The Core path also receives the core library, the
 * FMP tracker, the auto-quality preferences and an experiment flag. The Exo2 path gets its own new
 * playlist tag parser instead.
 */
package tv.twitch.android.shared.player

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.ParseAdPlayerEventExperiment
import tv.twitch.android.shared.analytics.ResourceAllocatorTracker
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.player.core.CorePlayer
import tv.twitch.android.shared.player.core.CorePlayerLibrary
import tv.twitch.android.shared.player.core.TwitchExoPlayer2
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.parsers.MediaPlaylistTagParser
import tv.twitch.android.shared.player.parsers.PlayerMetadataParser
import tv.twitch.android.util.Logger

class PlayerFactory @Inject constructor(
    private val context: Context,
    private val playerMetadataParser: PlayerMetadataParser,
    private val corePlayerLibrary: CorePlayerLibrary,
    private val parseAdPlayerEventExperiment: ParseAdPlayerEventExperiment,
    private val fmpTracker: FmpTracker,
    private val hlsMetadataTracker: HlsMetadataTracker,
    private val experimentHelper: ExperimentHelper,
    private val autoQualityPreferences: AutoQualityPreferences,
    private val resourceAllocatorTracker: ResourceAllocatorTracker
) {

    /**
     * A new player and a new tracker are built on every call. Nothing is cached or reused between
     * calls.
     */
    fun getPlayer(implementation: PlayerImplementation): TwitchPlayer {
        val tracker = PlayerInteractionTracker(
            context = context,
            resourceAllocatorTracker = resourceAllocatorTracker,
            playerImplementation = implementation,
        )
        // The exhaustive when over both implementations means that adding a new
        // PlayerImplementation value requires a new branch here.
        return when (implementation) {
            PlayerImplementation.Core -> createCore(tracker)
            PlayerImplementation.Exo2 -> createExo2(tracker)
        }
    }

    private fun createCore(
        tracker: PlayerInteractionTracker
    ): CorePlayer {
        Logger.d("Creating Core player")
        return CorePlayer.create(
            context = context,
            corePlayerLibrary = corePlayerLibrary,
            parseAdPlayerEventExperiment = parseAdPlayerEventExperiment,
            fmpTracker = fmpTracker,
            playerMetadataParser = playerMetadataParser,
            hlsMetadataTracker = hlsMetadataTracker,
            adaptiveQualitySwitch = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.PLAYERCORE_ADAPTIVE_QUALITY_SWITCH),
            autoQualityPreferences = autoQualityPreferences,
            playerInteractionTracker = tracker,
        )
    }

    private fun createExo2(
        tracker: PlayerInteractionTracker
    ): TwitchExoPlayer2 {
        Logger.d("Creating Exo2 player")
        // Each Exo2 player gets its own parser instance, which is not shared with other players.
        val mediaPlaylistTagParser = MediaPlaylistTagParser()
        return TwitchExoPlayer2.create(
            context = context,
            mediaPlaylistTagParser = mediaPlaylistTagParser,
            surestreamAdMetadataParser = playerMetadataParser,
            parseAdPlayerEventExperiment = parseAdPlayerEventExperiment,
            hlsMetadataTracker = hlsMetadataTracker,
            playerInteractionTracker = tracker
        )
    }
}
