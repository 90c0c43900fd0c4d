/*
 * Keeps the theatre's player mode in a state observer seeded from the chat-only launch argument or
 * the saved mode preference. Cast status is merged in, and the result is shared through replay(1)
 * and refCount. pushUpdate checks the old mode, publishes the new one, then stores it, so that
 * order matters.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import android.os.Bundle
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.hasVideoPlayer
import tv.twitch.android.provider.experiments.helpers.LiveTheatreRefactorExperiment
import tv.twitch.android.shared.chromecast.CastSessionStatus
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration
import tv.twitch.android.shared.theatre.data.pub.model.VideoQuality
import tv.twitch.android.util.NullableUtils

/**
 * Repository holding the player mode. Saves full-screen modes to preferences and reports
 * [PlayerMode.CHROMECAST] while a cast session is connected. One per theatre, so the mode the theatre
 * sets reaches every part that reads it.
 */
@FragmentScope
@JvmSuppressWildcards
class PlayerModeRepository @Inject constructor(
    private val arguments: Bundle,
    private val videoQualityPreferences: VideoQualityPreferences,
    private val liveTheatreRefactorExperiment: LiveTheatreRefactorExperiment,
    private val playerConfigurationUpdater: DataUpdater<PlayerConfiguration>,
    private val castSessionStatusProvider: DataProvider<CastSessionStatus>,
    private val chromecastHelper: ChromecastHelper
) : PlayerModeProvider, DataUpdater<PlayerMode> {

    /**
     * Blocks for the first item of the shared stream, so the result can be CHROMECAST. The saved
     * preference is returned only if the stream completes without emitting.
     */
    override fun getActivePlayerMode(): PlayerMode =
        playerModeObserver.blockingFirst(videoQualityPreferences.playerModePref)

    override fun playerModeObserver() = playerModeObserver

    /**
     * This is assigned in init, which runs after the state observer below because Kotlin runs
     * initializers and init blocks in source order.
     */
    private val playerModeObserver: Flowable<PlayerMode>
    private val playerModeStateObserver = StateObserver<PlayerMode>().apply {
        pushState(maybeGetPlayerModeFromArguments() ?: videoQualityPreferences.playerModePref)
    }

    init {
        playerModeObserver = playerModeStateObserver
            .stateObserver()
            .mergeWithCastStatus()
            .replay(1)
            .refCount()
    }

    override fun pushUpdate(newData: PlayerMode) {
        // This runs before the new mode is pushed, because it compares against
        // getActivePlayerMode, which must still report the old mode for the check to work.
        maybeResetPlayerConfiguration(newData)
        playerModeStateObserver.pushState(newData)
        maybeSaveModeToPreferences(newData)
    }

    private fun maybeResetPlayerConfiguration(newPlayerMode: PlayerMode) {
        val shouldResetPlayerConfiguration = !getActivePlayerMode().hasVideoPlayer() && newPlayerMode.hasVideoPlayer()

        if (shouldResetPlayerConfiguration) {
            resetPlayerConfiguration()
        }
    }

    private fun resetPlayerConfiguration() {
        val playerConfiguration = PlayerConfiguration(
            VideoQuality("auto"),
            videoQualityPreferences.showCC
        )

        playerConfigurationUpdater.pushUpdate(playerConfiguration)
    }

    private fun maybeSaveModeToPreferences(mode: PlayerMode) {
        if (mode.isFullScreenPlayerMode()) {
            videoQualityPreferences.saveVideoModePref(mode)
        }
    }

    /**
     * The when has no else branch, so any new PlayerMode value must be classified here before this
     * compiles.
     */
    private fun PlayerMode.isFullScreenPlayerMode() = when (this) {
        PlayerMode.VIDEO_AND_CHAT,
        PlayerMode.AUDIO_AND_CHAT,
        PlayerMode.CHAT_ONLY -> true
        PlayerMode.MINIMIZED,
        PlayerMode.MINIMIZED_AUDIO_ONLY,
        PlayerMode.MINIMIZED_CHAT_ONLY,
        PlayerMode.PICTURE_IN_PICTURE,
        PlayerMode.CHROMECAST -> false
    }

    private fun maybeGetPlayerModeFromArguments() =
        NullableUtils.ifOrNull(arguments.getBoolean("launchPlayerChatOnly", false)) {
            if (liveTheatreRefactorExperiment.isRefactoredTheatreEnabled()) {
                // Removing the flag means another repository built later from the same Bundle no
                // longer sees the chat-only launch request.
                arguments.remove("launchPlayerChatOnly")
            }
            PlayerMode.CHAT_ONLY
        }

    /**
     * switchMap drops the cast subscription for the previous mode on each push. A Connected
     * status, or Disconnected while chromecastHelper reports a connection, yields CHROMECAST.
     * Nothing is emitted for a pushed mode until the cast provider emits.
     */
    private fun Flowable<PlayerMode>.mergeWithCastStatus() = switchMap { playerMode ->
        castSessionStatusProvider.dataObserver()
            .map {
                when (it) {
                    CastSessionStatus.Disconnected -> when {
                        chromecastHelper.isConnected -> PlayerMode.CHROMECAST
                        else -> playerMode
                    }
                    is CastSessionStatus.Connected -> PlayerMode.CHROMECAST
                }
            }
    }
}
