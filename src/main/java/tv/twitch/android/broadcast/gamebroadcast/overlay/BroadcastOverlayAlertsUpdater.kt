/*
 * Turns each overlay update event into the next alerts state. The event first yields new alert
 * info built from the previous info, then a fixed priority decides whether one override bubble
 * replaces normal alerting. Broadcast updates refresh the network, mute, scene and error fields.
 * Expand updates change only the expanded flag and carry everything else over, so an error set
 * earlier keeps overriding until a later broadcast update clears it.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import javax.inject.Inject

import tv.twitch.android.broadcast.gamebroadcast.observables.StreamingState
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayAlertsPresenter.ErrorStatus
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayAlertsPresenter.OverrideAlertBubbleType
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayAlertsPresenter.State
import tv.twitch.android.broadcast.gamebroadcast.overlay.event.BroadcastOverlayErrorAlert
import tv.twitch.android.broadcast.gamebroadcast.overlay.event.toOverlayErrorAlertEvent
import tv.twitch.android.shared.broadcast.ivs.sdk.models.toCommonException
import tv.twitch.android.shared.broadcast.models.StreamControlsAlertType
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences

class BroadcastOverlayAlertsUpdater @Inject constructor(private val broadcastingSharedPreferences: BroadcastingSharedPreferences) {

    fun updateState(
        state: State,
        updateEvent: BroadcastOverlayAlertsUpdateEvent
    ): State {
        val alertInfo = when(updateEvent) {
            is BroadcastOverlayAlertsUpdateEvent.BroadcastStateUpdated -> {
                val streamingState = updateEvent.broadcastState.streamingState
                // Only the two failure streaming states map to an error; every other streaming
                // state resets errorStatus to NoError.
                val errorStatus = when (streamingState) {
                    is StreamingState.StreamErrorOccurred -> {
                        // When the error code has no common exception or no overlay alert mapping,
                        // the generic Default alert is used.
                        ErrorStatus.ConnectionLost(streamingState.errorCode.toCommonException()?.toOverlayErrorAlertEvent() ?: BroadcastOverlayErrorAlert.Default)
                    }
                    is StreamingState.StreamStartFailed -> {
                        // Here the error code itself may be null; a missing value at any step
                        // falls back to the retryable start-failure alert.
                        ErrorStatus.StreamStartFailed(streamingState.errorCode?.toCommonException()?.toOverlayErrorAlertEvent() ?: BroadcastOverlayErrorAlert.StartStreamFailedAndCanRetry)
                    }
                    else -> { ErrorStatus.NoError }
                }

                state.info.copy(
                    isNetworkUnstable = streamingState.isStreamUnstable,
                    isMuted = updateEvent.broadcastState.isMuted,
                    scene = updateEvent.broadcastState.currentScene.scene,
                    errorStatus = errorStatus
                )
            }
            is BroadcastOverlayAlertsUpdateEvent.ExpandStateUpdated -> {
                state.info.copy(isExpanded = updateEvent.isExpanded)
            }
        }
        val isMuted = state.info.isMuted
        // Compares against the previous info, so an expand event, which keeps the scene, never
        // counts as a scene change.
        val isSceneChanged = state.info.scene != alertInfo.scene
        // True only when the previous info was not muted and the new info is muted, for example
        // isMuted going from false to true on a broadcast update.
        val isUnmuted = !isMuted && alertInfo.isMuted

        // Branches are checked in order, so an error outranks a scene change, which outranks the
        // mute bubble. For example, an error and a scene switch in one update give only the error
        // bubble.
        return when {
            alertInfo.errorStatus is ErrorStatus.ConnectionLost -> {
                State.OverriddenAlerting(alertInfo, OverrideAlertBubbleType.ConnectionLost(alertInfo.errorStatus.overlayErrorAlert))
            }
            alertInfo.errorStatus is ErrorStatus.StreamStartFailed -> {
                State.OverriddenAlerting(alertInfo, OverrideAlertBubbleType.StreamStartFailed(alertInfo.errorStatus.overlayErrorAlert))
            }
            isSceneChanged -> {
                State.OverriddenAlerting(alertInfo, OverrideAlertBubbleType.SceneChanged)
            }
            // The mute bubble also needs the shared preference for MutedMicWarning bubbles to
            // allow it.
            isUnmuted && broadcastingSharedPreferences.shouldShowMessageBubblesOfType(StreamControlsAlertType.MutedMicWarning) -> {
                State.OverriddenAlerting(alertInfo, OverrideAlertBubbleType.MicMuted)
            }
            else -> {
                State.NormalAlerting(alertInfo)
            }
        }
    }
}
