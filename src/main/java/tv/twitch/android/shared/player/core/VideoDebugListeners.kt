/*
 * Lets a VideoRendererEventListener be attached to and removed from a SimpleExoPlayer by wrapping
 * it in an AnalyticsListener adapter. A file-wide weak map remembers the adapter for each
 * listener. Adding replaces an earlier adapter for the same listener, and removing finds the
 * adapter to unregister.
 */
package tv.twitch.android.shared.player.core

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import java.util.WeakHashMap

/**
 * ExoPlayer 2.14 (the served version) reports video renderer events only to analytics listeners;
 * these pass them on to a VideoRendererEventListener, as SimpleExoPlayer's video debug listeners
 * of earlier versions did.
 */
private val videoDebugAdapters = WeakHashMap<VideoRendererEventListener, AnalyticsListener>()

fun SimpleExoPlayer.addVideoDebugListener(listener: VideoRendererEventListener) {
    // Each callback drops the EventTime and forwards the rest unchanged. For example,
    // onDroppedVideoFrames(t, 5, 1000) becomes onDroppedFrames(5, 1000).
    val adapter = object : AnalyticsListener {
        override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) =
            listener.onVideoEnabled(counters)

        override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) =
            listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs)

        override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format) =
            listener.onVideoInputFormatChanged(format)

        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) =
            listener.onDroppedFrames(droppedFrames, elapsedMs)

        override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) =
            listener.onVideoDisabled(counters)

        override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) =
            listener.onVideoSizeChanged(videoSize)

        override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) =
            listener.onRenderedFirstFrame(output, renderTimeMs)
    }
    // The earlier adapter is unregistered first, so a listener added twice still gets each event
    // only once.
    videoDebugAdapters[listener]?.let { removeAnalyticsListener(it) }
    videoDebugAdapters[listener] = adapter
    addAnalyticsListener(adapter)
}

fun SimpleExoPlayer.removeVideoDebugListener(listener: VideoRendererEventListener) {
    // Only a listener added through addVideoDebugListener has an adapter here; removing any other
    // listener does nothing.
    videoDebugAdapters.remove(listener)?.let { removeAnalyticsListener(it) }
}
