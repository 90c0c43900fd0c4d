/*
 * Holds the game broadcast service state for observers, starting as NotRunning, and lets callers
 * push new states into the same StateObserver.
 */
package tv.twitch.android.shared.broadcast

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.broadcast.GameBroadcastServiceState
import tv.twitch.android.app.broadcast.GameBroadcastServiceStatusProvider
import tv.twitch.android.core.mvp.presenter.StateObserver

@Singleton
class GameBroadcastServiceRepository @Inject constructor() : GameBroadcastServiceStatusProvider {

    /**
     * The state is seeded at construction, so observers have a starting value before any pushState
     * call.
     */
    private val stateSubject: StateObserver<GameBroadcastServiceState> = StateObserver<GameBroadcastServiceState>().apply {
        pushState(GameBroadcastServiceState.NotRunning)
    }

    override fun observeStatus(): Flowable<GameBroadcastServiceState> {
        return stateSubject.stateObserver()
    }

    fun pushState(gameBroadcastServiceState: GameBroadcastServiceState) {
        stateSubject.pushState(gameBroadcastServiceState)
    }

}
