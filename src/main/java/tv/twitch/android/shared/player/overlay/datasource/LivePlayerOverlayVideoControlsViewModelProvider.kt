/*
 * Combines whether the current player mode has a player with whether the player presenter is in
 * its Loading state, producing video-controls state whose play controls are always visible.
 */
package tv.twitch.android.shared.player.overlay.datasource

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.models.player.hasPlayer
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.overlay.PlayerOverlayVideoControlsViewModel
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider

@JvmSuppressWildcards
class LivePlayerOverlayVideoControlsViewModelProvider @Inject constructor(
    private val playerModeProvider: PlayerModeProvider,
    private val playerPresenterStateProvider: DataProvider<PlayerPresenterState>,
) : DataProvider<PlayerOverlayVideoControlsViewModel> {
    override fun dataObserver(): Flowable<PlayerOverlayVideoControlsViewModel> {
        // Loading is shown only when both flags are true, e.g. Loading without a player gives
        // false; distinctUntilChanged then drops view models equal to the previous one, as judged
        // by their equals.
        return Flowable.combineLatest(
            playerModeProvider.playerModeObserver().map { playerMode ->
                playerMode.hasPlayer()
            },
            playerPresenterStateProvider.dataObserver().map { it is PlayerPresenterState.Loading },
        ) { hasPlayer, isLoading ->
            PlayerOverlayVideoControlsViewModel(
                isLoading = hasPlayer && isLoading,
                isPlayControlsVisible = true,
            )
        }.distinctUntilChanged()
    }
}
