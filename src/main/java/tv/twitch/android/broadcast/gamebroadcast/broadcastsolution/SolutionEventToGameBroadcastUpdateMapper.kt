/*
 * Translates the broadcast solution's internal events into the GameBroadcastUpdate values that the
 * wider game broadcast flow consumes. Each event that has a counterpart maps to one update,
 * carrying the error along where the event has one; the rest give an empty Maybe.
 */
package tv.twitch.android.broadcast.gamebroadcast.broadcastsolution

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdate

/**
 * Maps BroadcastSolutionEvents to their corresponding GameBroadcastUpdates. Events without a
 * corresponding update return Maybe.empty.
 */
class SolutionEventToGameBroadcastUpdateMapper @Inject constructor() {
    fun maybeMapEventToGameBroadcastUpdate(event: BroadcastSolutionEvent): Maybe<GameBroadcastUpdate> {
        val update = when (event) {
            BroadcastSolutionEvent.InitializationStarted -> {
                GameBroadcastUpdate.GameBroadcastInitializationStarted
            }
            BroadcastSolutionEvent.ReadyToStream -> {
                GameBroadcastUpdate.GameBroadcastResourcesInitialized
            }
            BroadcastSolutionEvent.StreamStarted -> {
                GameBroadcastUpdate.GameBroadcastStreamStarted
            }
            is BroadcastSolutionEvent.StreamEnded -> {
                GameBroadcastUpdate.GameBroadcastStreamEnded
            }
            is BroadcastSolutionEvent.WarningReceived -> {
                GameBroadcastUpdate.BandwidthWarningReceived(event.error)
            }
            BroadcastSolutionEvent.StreamStabilized -> {
                GameBroadcastUpdate.StreamStabilized
            }
            is BroadcastSolutionEvent.FatalError -> {
                GameBroadcastUpdate.FatalErrorReceived(event.error)
            }
            is BroadcastSolutionEvent.StartFailed -> {
                GameBroadcastUpdate.GameBroadcastStartFailed(event.error)
            }
            else -> {
                null
            }
        }
        // A subscriber to the empty Maybe just gets completion with no value, so unmapped events
        // are silently dropped.
        return update?.let { Maybe.just(it) } ?: Maybe.empty()
    }
}
