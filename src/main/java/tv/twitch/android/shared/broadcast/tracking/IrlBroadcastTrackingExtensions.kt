/*
 * Converts broadcast solution lifecycle events into analytics tracking events, so the tracker only
 * has to handle its own event types. Stream key start failures are reshaped into the same error
 * model as other start failures.
 */
package tv.twitch.android.shared.broadcast.tracking

import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastSolutionEvent

/**
 * Returns null for event types with no tracking counterpart, so callers can skip them.
 */
internal fun IrlBroadcastSolutionEvent.irlBroadcastSolutionEventToTrackingEvent(): MobileBroadcastTrackingEvent? {
    return when (this) {
        is IrlBroadcastSolutionEvent.StartingStream -> MobileBroadcastTrackingEvent.StartingStream
        is IrlBroadcastSolutionEvent.StreamStarted -> MobileBroadcastTrackingEvent.StreamStarted
        is IrlBroadcastSolutionEvent.StreamEnded -> MobileBroadcastTrackingEvent.StreamEnded(error)
        is IrlBroadcastSolutionEvent.StartFailed -> {
            // Stream key failures are rebuilt as BroadcastSolutionError, with the remaining fields
            // null. A generic error keeps its code and localized message, while two-factor
            // disabled gets a fixed code that is also used as its message.
            when (this) {
                is IrlBroadcastSolutionEvent.StartFailed.Generic -> MobileBroadcastTrackingEvent.StartFailed(error)
                is IrlBroadcastSolutionEvent.StartFailed.StreamKey -> when (streamKeyError) {
                    is StreamKeyErrorType.Generic -> MobileBroadcastTrackingEvent.StartFailed(BroadcastSolutionError(streamKeyError.code, streamKeyError.localizedMessage, null, null, null))
                    is StreamKeyErrorType.TwoFactorDisabled -> MobileBroadcastTrackingEvent.StartFailed(BroadcastSolutionError("two_factor_disabled", "two_factor_disabled", null, null, null))
                }
            }
        }
        is IrlBroadcastSolutionEvent.FatalErrorOccurred -> MobileBroadcastTrackingEvent.FatalError(error)
        is IrlBroadcastSolutionEvent.StreamInfoReceived -> MobileBroadcastTrackingEvent.StreamIdReceived(streamId)
        else -> null
    }
}
