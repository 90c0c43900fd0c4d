package tv.twitch.android.broadcast.gamebroadcast.observables

import io.reactivex.Flowable

/**
 * Read side of GameBroadcastCoordinator's one-off broadcast events.
 */
interface GameBroadcastEventConsumer {
    fun eventObserver(): Flowable<GameBroadcastEvent>
}
