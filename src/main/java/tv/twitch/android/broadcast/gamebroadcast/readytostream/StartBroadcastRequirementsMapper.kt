/*
 * Turns one combined snapshot of broadcast inputs into a ready status. It checks, in order, the
 * surface, the stream key, the user's start request and the media projection grant. The first
 * unmet check decides the status, so a missing surface is reported even when the stream key is
 * also missing. Only when every check passes are the stream key, surface, capture params and
 * projection bundled into StartStreamRequested.
 */
package tv.twitch.android.broadcast.gamebroadcast.readytostream

import android.app.Activity
import android.media.projection.MediaProjectionManager

import javax.inject.Inject

import tv.twitch.android.app.broadcast.GameBroadcastStartData
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.SurfaceCreationStatus
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEvent

/**
 * Maps the combined start broadcast requirements to a [GameBroadcastReadyStatus].
 */
class StartBroadcastRequirementsMapper @Inject constructor(
    private val mediaProjectionManager: MediaProjectionManager
) {
    fun mapToBroadcastReadyStatus(startRequirements: GameBroadcastStartDataSources): GameBroadcastReadyStatus {
        val (surfaceStatus, streamKeyResponse, screenCaptureParams, broadcastEvent) = startRequirements
        if (surfaceStatus !is SurfaceCreationStatus.Created) {
            return GameBroadcastReadyStatus.SurfaceNotReady
        }
        if (streamKeyResponse !is StreamKeyResponse.StreamKey) {
            return GameBroadcastReadyStatus.StreamKeyMissing
        }
        if (broadcastEvent !is GameBroadcastEvent.GameBroadcastStartRequested) {
            return GameBroadcastReadyStatus.AwaitingUserAction
        }
        // Runs on every snapshot that passes the three checks above, using RESULT_OK with the
        // granted intent; a null projection maps back to AwaitingUserAction instead of failing.
        val mediaProjection = mediaProjectionManager.getMediaProjection(
            Activity.RESULT_OK,
            broadcastEvent.systemCaptureGrantedIntent
        ) ?: return GameBroadcastReadyStatus.AwaitingUserAction

        return GameBroadcastReadyStatus.StartStreamRequested(
            GameBroadcastStartData(
                streamKeyResponse.value,
                surfaceStatus.surface,
                screenCaptureParams,
                mediaProjection
            )
        )
    }
}
