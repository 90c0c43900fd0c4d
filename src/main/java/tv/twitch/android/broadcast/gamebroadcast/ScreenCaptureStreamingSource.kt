/*
 * Holds at most one VirtualDisplay: startScreenCapture replaces any current one, and cleanup
 * releases it.
 */
package tv.twitch.android.broadcast.gamebroadcast

import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import javax.inject.Inject
import tv.twitch.android.app.broadcast.GameBroadcastStartData

/**
 * Mirrors the screen into the broadcasting solution's input surface through a virtual display of
 * the granted MediaProjection, at the stream's native resolution.
 */
class ScreenCaptureStreamingSource @Inject constructor(private val context: Context) {
    private var virtualDisplay: VirtualDisplay? = null

    fun startScreenCapture(startData: GameBroadcastStartData) {
        // Releasing the previous display first keeps a repeated start from leaving an old display
        // running.
        cleanup()
        val resolution = startData.screenCaptureParams.streamQualityParams.nativeResolution
        // Size comes from the stream's native resolution and density from the device's densityDpi;
        // the null callback and handler register no display events.
        virtualDisplay = startData.systemMediaProjection.createVirtualDisplay(
            "TwitchGameBroadcast",
            resolution.width,
            resolution.height,
            context.resources.displayMetrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            startData.surface,
            null,
            null,
        )
    }

    /**
     * Does nothing when no display exists; clearing the field keeps a later cleanup from releasing
     * it twice.
     */
    fun cleanup() {
        virtualDisplay?.release()
        virtualDisplay = null
    }
}
