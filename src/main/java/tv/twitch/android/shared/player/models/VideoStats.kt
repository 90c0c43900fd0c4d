/*
 * Builds a snapshot of playback statistics from three sources: the player, the tracker's playback
 * snapshot and the render view's size and screen density. The companion factory reads each value
 * once and passes them in constructor order. Only the first five fields carry Gson names; the rest
 * are marked transient, so Gson leaves them out by default.
 */
package tv.twitch.android.shared.player.models

import android.view.View
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker

data class VideoStats(
    @SerializedName("bitrate")
    val bitrateEstimate: Long = 0,
    @SerializedName("bufferSize")
    val bufferSize: Long = 0,
    @SerializedName("hlsLatencyBroadcaster")
    val broadcasterToViewerLatency: Long = 0,
    @SerializedName("videoResolution")
    val videoResolution: String? = null,
    @SerializedName("displayResolution")
    private val displayResolution: String? = null,
    @Transient
    val minuteWatched: Int = 0,
    @Transient
    val bufferEmptyCount: Int = 0,
    @Transient
    val droppedFrames: Int = 0,
    @Transient
    val selectedQuality: String = "",
    @Transient
    private val segmentOffsetSeconds: Long = 0,
    @Transient
    val bitrateAverage: Long = 0,
    @Transient
    val codecs: String = "",
    @Transient
    val protocol: String = "",
) {
    companion object {
        fun from(
            twitchPlayer: TwitchPlayer,
            playerPresenterTracker: IPlayerPresenterTracker,
            renderView: View
        ): VideoStats {
            // The snapshot may be null; each field read from it then falls back to 0 or "Unknown".
            val stats = playerPresenterTracker.getPlayerSnapshotForTracking()
            val density = renderView.context.resources.displayMetrics.density
            // A latency of zero or less is treated as missing and becomes 0 seconds below.
            val handwaveLatency = twitchPlayer.getHandwaveLatencyMs()
                .takeIf { it > 0 }

            // Integer division by 1024 truncates, e.g. 3,000,000 gives 2929.
            val bitEstimate = twitchPlayer.getCurrentBitrateEstimate() / 1024
            val bufferSize = twitchPlayer.getCurrentBufferSizeInSeconds()
            // Conversion truncates toward zero, so 1,500 ms becomes 1 second.
            val hlsLatencyBroadcaster = TimeUnit.MILLISECONDS.toSeconds(handwaveLatency ?: 0L)
            val videoResolution = "${twitchPlayer.getVideoWidth()}x${twitchPlayer.getVideoHeight()}"
            // Converts pixels to density-independent units and truncates, e.g. 1080 px at density
            // 2.75 gives 392.
            val displayResolution = "${(renderView.width / density).toInt()}x${(renderView.height / density).toInt()}"
            val minuteWatched = stats?.minutesLogged ?: 0
            val bufferEmpty = stats?.bufferEmptyCount ?: 0
            val totalDroppedFrames = stats?.totalDroppedFrames ?: 0
            val selectedQuality = stats?.selectedPlaybackQuality ?: "Unknown"
            val segmentOffset = stats?.currentSegmentOffsetInSeconds ?: 0L
            val averageBitrate = twitchPlayer.getAverageBitrate() / 1024
            val codecs = twitchPlayer.getQuality()?.codecs ?: "Unknown"
            val protocol = twitchPlayer.getProtocol() ?: "Unknown"

            // Arguments are positional, so their order must match the constructor's parameter
            // order exactly.
            return VideoStats(
                bitEstimate,
                bufferSize,
                hlsLatencyBroadcaster,
                videoResolution,
                displayResolution,
                minuteWatched,
                bufferEmpty,
                totalDroppedFrames,
                selectedQuality,
                segmentOffset,
                averageBitrate,
                codecs,
                protocol
            )
        }
    }
}
