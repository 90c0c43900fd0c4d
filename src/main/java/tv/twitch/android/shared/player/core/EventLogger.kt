/*
 * Writes player callbacks to the log under the EXO2 tag, one line per event. One instance can be
 * registered as the player, video renderer and media source listener at once. Only the callbacks
 * overridden here log anything; the others keep the interfaces' empty defaults.
 */
package tv.twitch.android.shared.player.core

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * Logs the fallback player's state, errors, tracks and video renderer events (debug builds
 * attach it; media sources report their loads to it); the track selector, when given, names the renderers' mapped tracks.
 */
class EventLogger(private val trackSelector: MappingTrackSelector?) :
    Player.EventListener, VideoRendererEventListener, MediaSourceEventListener {

    /**
     * The state is logged as ExoPlayer's raw integer constant, not as a name.
     */
    override fun onPlaybackStateChanged(state: Int) {
        Logger.d(LogTag.EXO2, "state: $state")
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        Logger.e(LogTag.EXO2, "playerFailed: $error")
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        // With no track selector, or before any tracks are mapped, this is null and the renderer
        // count logs as 0. For example, 3 groups and no selector give "tracks: 3 groups, 0
        // renderers".
        val mapped = trackSelector?.currentMappedTrackInfo
        Logger.d(LogTag.EXO2, "tracks: ${trackGroups.length} groups, ${mapped?.rendererCount ?: 0} renderers")
    }

    override fun onVideoInputFormatChanged(format: Format) {
        Logger.d(LogTag.EXO2, "videoFormat: ${Format.toLogString(format)}")
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {
        Logger.d(LogTag.EXO2, "droppedFrames: $count in $elapsedMs ms")
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Logger.d(LogTag.EXO2, "videoSizeChanged: ${videoSize.width}x${videoSize.height}")
    }
}
