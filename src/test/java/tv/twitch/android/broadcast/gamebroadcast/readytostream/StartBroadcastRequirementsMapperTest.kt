/*
 * Robolectric test of StartBroadcastRequirementsMapper, which turns a surface status, a stream key
 * response, the capture parameters and the latest broadcast event into a GameBroadcastReadyStatus.
 * A local map helper wraps the four inputs in GameBroadcastStartDataSources. Each assertion takes
 * the inputs that are ready and leaves one unmet, checking the surface first, then the key, then
 * the event, so the result shows which requirement is checked first.
 */
package tv.twitch.android.broadcast.gamebroadcast.readytostream

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.projection.MediaProjectionManager
import android.view.Surface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.app.broadcast.StartBroadcastParams
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.SurfaceCreationStatus
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEvent

/**
 * A game broadcast starts only with a capture surface, a stream key and the user's granted screen
 * capture; the first missing one decides what the stream waits for.
 */
@RunWith(RobolectricTestRunner::class)
class StartBroadcastRequirementsMapperTest {

    @Test
    fun firstMissingRequirementHoldsTheStreamBack() {
        // Built on the MediaProjectionManager from Robolectric's application.
        val mapper = StartBroadcastRequirementsMapper(
            RuntimeEnvironment.getApplication().getSystemService(MediaProjectionManager::class.java),
        )
        val params = ScreenCaptureParams(
            StartBroadcastParams(1, "Just Chatting", "Hello", "en", null),
            StreamQualityParams(),
            IngestServerModel(1, "SFO", 0, "rtmps://live.example/app/{stream_key}"),
            StreamQualityParams(),
        )
        // SurfaceTexture(0) gives a real Surface without any GL setup; this Created status is the
        // ready surface in every later case.
        val surface = SurfaceCreationStatus.Created(Surface(SurfaceTexture(0)))
        val key = StreamKeyResponse.StreamKey("live_key")
        // An Intent with no extras stands for a capture result that carries no projection.
        val startRequested = GameBroadcastEvent.GameBroadcastStartRequested(Intent())
        fun map(
            surfaceStatus: SurfaceCreationStatus,
            keyResponse: StreamKeyResponse,
            event: GameBroadcastEvent,
        ) = mapper.mapToBroadcastReadyStatus(GameBroadcastStartDataSources(surfaceStatus, keyResponse, params, event))

        // A pending surface outranks everything, even with a valid key and a start request.
        assertEquals(GameBroadcastReadyStatus.SurfaceNotReady, map(SurfaceCreationStatus.Pending, key, startRequested))
        // With the surface ready, the default eligibility error makes the key the missing piece.
        assertEquals(
            GameBroadcastReadyStatus.StreamKeyMissing,
            map(surface, StreamKeyResponse.defaultEligibilityError(), startRequested),
        )
        // Surface and key are ready, but the event is a microphone update rather than a start
        // request, so the stream waits on the user.
        assertEquals(
            GameBroadcastReadyStatus.AwaitingUserAction,
            map(surface, key, GameBroadcastEvent.MicrophoneAudioStateUpdated(false)),
        )
        // A capture result without a projection (denied or stale) waits for a new start request.
        assertEquals(GameBroadcastReadyStatus.AwaitingUserAction, map(surface, key, startRequested))
    }
}
