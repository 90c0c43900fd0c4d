package tv.twitch.android.shared.theatre.data.pub

import io.reactivex.Flowable
import tv.twitch.android.models.player.PlayerMode

/**
 * Pairs a current-value getter with a change stream; the empty implementation's stream never
 * emits.
 */
interface PlayerModeProvider {
    /**
     * Returns the active [PlayerMode]
     */
    fun getActivePlayerMode(): PlayerMode

    /**
     * Returns an observable for when [PlayerMode] changes
     */
    fun playerModeObserver(): Flowable<PlayerMode>
}
