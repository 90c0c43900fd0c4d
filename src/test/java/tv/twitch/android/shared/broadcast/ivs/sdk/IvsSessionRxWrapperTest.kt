/*
 * Drives IvsSessionRxWrapper through initialize and then start with a game broadcast config, and
 * records the broadcast events and the session's releasable status. Both streams are subscribed
 * before initialize, so no emission is missed. A fixed experiment object switches on only IVS game
 * broadcasting. Once the main looper is drained, the test checks the whole ordered list of events
 * and of releasable values.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk

import android.media.projection.MediaProjection
import android.os.Looper
import android.view.Surface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.app.broadcast.GameBroadcastStartData
import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.app.broadcast.StartBroadcastParams
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.provider.experiments.helpers.BroadcastExperimentData
import tv.twitch.android.provider.experiments.helpers.BroadcastType
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ivs.sdk.IvsSessionRxWrapper.IvsBroadcastEvent
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus

/**
 * A game broadcast's IVS session (the SDK's stand-in reaches no ingest server): a fatal error while
 * connecting is a failed connection, the disconnect that follows carries that error, and only then
 * may the session be released.
 */
@RunWith(RobolectricTestRunner::class)
class IvsSessionRxWrapperTest {

    /**
     * Every flag is fixed: only isIvsGameBroadcastingEnabled is true, the ingest test factor is 1,
     * there is no extra experiment data and no microphone gain override.
     */
    private val experiment = object : IvsBroadcastingExperiment {
        override fun isIngestTesterEnabled() = false
        override fun isIvsGameBroadcastingEnabled() = true
        override fun isSystemAudioCaptureEnabled() = false
        override fun isIvsIrlBroadcastingEnabled() = false
        override fun isDynamicResolutionEnabled() = false
        override fun getIngestTestResultFactor() = 1f
        override fun isGameBroadcastScenesEnabled() = false
        override val shouldConvertIngestBitrateToRecommended = false
        override fun getBroadcastExperimentsData(broadcastType: BroadcastType) = emptyList<BroadcastExperimentData>()
        override fun getMicrophoneGain(): Float? = null
    }

    @Test
    fun aFailedConnectionEndsInADisconnectCarryingItsErrorAndAReleasableSession() {
        val wrapper = IvsSessionRxWrapper(
            RuntimeEnvironment.getApplication(),
            experiment,
            StateObserverRepository<PreviewCreationStatus>(),
            StateObserverRepository<Surface>(),
            StateObserverRepository<Surface>(),
        )
        // Test observers keep every value in arrival order, so the later assertions check the full
        // sequence and not just the last value.
        val events = wrapper.observeBroadcastEvents().test()
        val releasable = wrapper.observeSessionReleasableStatus().test()

        // initialize returns the Surface the game broadcast draws into; start needs it, so it must
        // be non-null.
        val gameSurface = wrapper.initialize(IvsSessionConfig(BroadcastType.GAME_BROADCAST, 1280, 720, 2500, 3500))
        assertNotNull(gameSurface)
        val params = ScreenCaptureParams(
            StartBroadcastParams(1, "Chess", "Hello", "en", null),
            StreamQualityParams(),
            IngestServerModel(1, "Frankfurt", 0, "rtmps://fra.example/app/{stream_key}"),
            StreamQualityParams(),
        )
        // System audio capture is off, so the session never reads the projection.
        wrapper.start(GameBroadcastStartData("live_key", gameSurface!!, params, unusedProjection()))
        // Callbacks the session posts to the main looper run here, before the recorded events are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The second event must be FailedToConnect, or the cast fails. Its error is reused to
        // build the expected Disconnected, so equality proves the disconnect carries that same
        // error.
        val failed = events.values()[1] as IvsBroadcastEvent.FailedToConnect
        assertEquals(
            listOf(IvsBroadcastEvent.Connecting, failed, IvsBroadcastEvent.Disconnected(failed.error)),
            events.values()
        )
        // The releasable status starts true, turns false while the session is in use, and turns
        // true again only after the failed connection has disconnected.
        assertEquals(listOf(true, false, true), releasable.values())
    }

    /**
     * Reflection reads the Unsafe singleton from its private theUnsafe field. allocateInstance
     * then makes a MediaProjection without running any constructor, so all its fields keep their
     * default values.
     */
    private fun unusedProjection(): MediaProjection {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, MediaProjection::class.java) as MediaProjection
    }
}
