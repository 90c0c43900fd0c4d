/*
 * Shrinks or expands the player by mapping the active mode to its minimized or full-size
 * counterpart and pushing that to the player mode repository. Each call returns true only when a
 * counterpart existed and was pushed.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import javax.inject.Inject
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.theatre.data.pub.MiniPlayerStateUpdater

class MiniPlayerStateRepository @Inject constructor(
    private val playerModeRepository: PlayerModeRepository
) : MiniPlayerStateUpdater {

    override fun shrinkPlayer() = toMinimized(playerModeRepository.getActivePlayerMode())?.also {
        playerModeRepository.pushUpdate(it)
    } != null

    override fun expandPlayer() = toExpanded(playerModeRepository.getActivePlayerMode())?.also {
        playerModeRepository.pushUpdate(it)
    } != null

    /**
     * Modes with no minimized form, such as picture-in-picture, chromecast or an already minimized
     * mode, map to null, so shrinkPlayer pushes nothing and returns false.
     */
    private fun toMinimized(playerMode: PlayerMode) = when (playerMode) {
        PlayerMode.VIDEO_AND_CHAT -> PlayerMode.MINIMIZED
        PlayerMode.AUDIO_AND_CHAT -> PlayerMode.MINIMIZED_AUDIO_ONLY
        PlayerMode.CHAT_ONLY -> PlayerMode.MINIMIZED_CHAT_ONLY
        else -> null
    }

    private fun toExpanded(playerMode: PlayerMode) = when (playerMode) {
        PlayerMode.MINIMIZED -> PlayerMode.VIDEO_AND_CHAT
        PlayerMode.MINIMIZED_AUDIO_ONLY -> PlayerMode.AUDIO_AND_CHAT
        PlayerMode.MINIMIZED_CHAT_ONLY -> PlayerMode.CHAT_ONLY
        else -> null
    }
}
