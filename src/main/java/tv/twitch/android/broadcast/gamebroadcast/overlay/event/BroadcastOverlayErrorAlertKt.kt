/*
 * Turns a broadcast SDK exception into the overlay alert to show. Because the `when` is used as an
 * expression, it must cover every exception value, and a new value will not compile until it is
 * mapped.
 */
@file:JvmName("BroadcastOverlayErrorAlertKt")

package tv.twitch.android.broadcast.gamebroadcast.overlay.event

import tv.twitch.android.shared.broadcast.ivs.sdk.models.CommonBroadcastException

fun CommonBroadcastException.toOverlayErrorAlertEvent() = when (this) {
    CommonBroadcastException.FailedToRecoverStream, CommonBroadcastException.EOF -> {
        BroadcastOverlayErrorAlert.LostConnection
    }
    CommonBroadcastException.NetworkTooFarBehind, CommonBroadcastException.BitrateTooHigh -> {
        BroadcastOverlayErrorAlert.BadNetworkConnection
    }
    // This function never produces Default or StartStreamFailedAndCanRetry.
    CommonBroadcastException.PreviousStreamDisconnectedImproperly -> {
        BroadcastOverlayErrorAlert.StartStreamFailedAndMustWait
    }
}
