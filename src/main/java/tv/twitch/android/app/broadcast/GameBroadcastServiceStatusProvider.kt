/*
 * Exposes the game broadcast service's state as a reactive Flowable stream.
 */
package tv.twitch.android.app.broadcast

import io.reactivex.Flowable

interface GameBroadcastServiceStatusProvider {
    fun observeStatus(): Flowable<GameBroadcastServiceState>
}
