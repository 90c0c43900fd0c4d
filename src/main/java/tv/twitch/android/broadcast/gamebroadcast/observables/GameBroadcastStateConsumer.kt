package tv.twitch.android.broadcast.gamebroadcast.observables

import io.reactivex.Flowable

/**
 * Read side of GameBroadcastCoordinator's broadcast state.
 */
interface GameBroadcastStateConsumer {
    fun stateObserver(): Flowable<GameBroadcastState>
}
