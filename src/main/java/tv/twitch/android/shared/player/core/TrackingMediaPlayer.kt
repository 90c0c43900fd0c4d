/*
 * Wraps an IVS MediaPlayer so that loads, settings, playback commands, getters and release are
 * reported to a CorePlayerInteractionTracker, each under its own CorePlayerInteraction label.
 * Building the wrapper creates the player and starts a new tracker session. Commands go through
 * performAndTrackInteraction, some with extra data such as the media type, bitrate or quality
 * name. Reads go through getAndTrackInteraction, and its result is what the caller gets. Only
 * addListener and removeListener skip the tracker. Release goes through releaseAsync, which
 * reports the Release interaction and then onPlayerReleased.
 */
package tv.twitch.android.shared.player.core

import android.content.Context
import android.net.Uri
import android.view.Surface
import com.amazonaws.ivs.experiments.ExperimentData
import com.amazonaws.ivs.player.MediaPlayer
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.Statistics
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.util.ExecutorServiceSingleton
import tv.twitch.android.util.Logger

class TrackingMediaPlayer(private val context: Context, private val corePlayerInteractionTracker: CorePlayerInteractionTracker) {

    /**
     * Created with the context when the wrapper is built; every call below acts on this one
     * instance, and nothing here replaces it after release.
     */
    private val mediaPlayer = MediaPlayer(context)

    init {
        // Runs once per wrapper, before any tracked call can happen, so every later interaction
        // belongs to this new session.
        corePlayerInteractionTracker.onNewPlayerSession()
    }

    fun addListener(listener: Player.Listener) {
        mediaPlayer.addListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        mediaPlayer.removeListener(listener)
    }

    fun load(uri: Uri, mediaType: String) {
        // The media type goes to the tracker as extra data along with the Load label.
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.Load, mediaType) {
            mediaPlayer.load(uri, mediaType)
        }
    }

    fun setSurface(surface: Surface?) {
        // A null surface is tracked as ClearSurface and any other surface as SetSurface, but both
        // reach the same setSurface call.
        val interaction = if (surface == null) CorePlayerInteraction.ClearSurface else CorePlayerInteraction.SetSurface
        corePlayerInteractionTracker.performAndTrackInteraction(interaction) {
            mediaPlayer.setSurface(surface)
        }
    }

    fun seekTo(position: Long) {
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.VideoOperation.Seek) {
            mediaPlayer.seekTo(position)
        }
    }

    fun play() {
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.VideoOperation.Play) {
            mediaPlayer.play()
        }
    }

    fun pause() {
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.VideoOperation.Pause) {
            mediaPlayer.pause()
        }
    }

    fun setVolume(volume: Float) {
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.Set.SetVolume) {
            mediaPlayer.setVolume(volume)
        }
    }

    fun setIsAutoQualityMode(enable: Boolean) {
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.Set.SetIsAutoQuality) {
            mediaPlayer.setAutoQualityMode(enable)
        }
    }

    fun setConfiguration(json: String) {
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.Set.SetConfiguration) {
            mediaPlayer.setConfiguration(json)
        }
    }

    fun setAutoMaxBitrate(bitrate: Int) {
        // The requested bitrate is passed as tracked data; for example, 3000000 is recorded
        // together with SetAutoMaxBitrate.
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.SetAutoMaxBitrate, bitrate) {
            mediaPlayer.setAutoMaxBitrate(bitrate)
        }
    }

    fun setExperiment(data: ExperimentData) {
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.Set.SetExperiment) {
            mediaPlayer.setExperiment(data)
        }
    }

    fun setUserAgent(userAgent: String) {
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.Set.SetUserAgent) {
            mediaPlayer.setUserAgent(userAgent)
        }
    }

    fun setLogLevel(level: Player.LogLevel) {
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.Set.SetLogLevel) {
            mediaPlayer.setLogLevel(level)
        }
    }

    fun getExperiments(): Map<String, String> {
        // The map the player reports comes back through the tracker as this method's result.
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetExperiments) {
            mediaPlayer.experiments
        }
    }

    fun releaseAsync() {
        // In debug builds the release runs on the calling thread. Otherwise it is queued on the
        // shared executor and logged there, so the caller may return before the player is freed.
        if (BuildConfigUtil.isDebugConfigEnabled()) {
            release()
        } else {
            ExecutorServiceSingleton.getInstance().postRunnable {
                Logger.d("CORE PLAYER RELEASE")
                release()
            }
        }
    }

    fun setQualityAdaptive(quality: Quality) {
        // Shares the SetQuality label and quality-name detail with the quality setter, but calls
        // setQuality with true as a second argument.
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.SetQuality, quality.name) {
            mediaPlayer.setQuality(quality, true)
        }
    }

    //region Gets

    var quality: Quality
        get() = corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetQuality) {
            mediaPlayer.quality
        }
        set(value) {
            // Unlike setQualityAdaptive, this calls the one-argument setQuality under the same
            // SetQuality label.
            corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.SetQuality, value.name) {
                mediaPlayer.setQuality(value)
            }
        }

    fun getBandwidthEstimate(): Long {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetBandwidthEstimate) {
            mediaPlayer.bandwidthEstimate
        }
    }

    fun getBufferedPosition(): Long {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetBufferedPosition) {
            mediaPlayer.bufferedPosition
        }
    }

    fun getPosition(): Long {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetPosition) {
            mediaPlayer.position
        }
    }

    fun getDuration(): Long {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetDuration) {
            mediaPlayer.duration
        }
    }

    fun getQualities(): Set<Quality> {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetQualities) {
            mediaPlayer.qualities
        }
    }

    fun getStatistics(): Statistics {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetStatistics) {
            mediaPlayer.statistics
        }
    }

    fun getAverageBitrate(): Long {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetAverageBitrate) {
            mediaPlayer.averageBitrate
        }
    }

    fun getLiveLatency(): Long {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetLiveLatency) {
            mediaPlayer.liveLatency
        }
    }

    fun getVersion(): String {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetVersion) {
            mediaPlayer.version
        }
    }

    fun getProtocol(): String {
        return corePlayerInteractionTracker.getAndTrackInteraction(CorePlayerInteraction.Get.GetProtocol) {
            mediaPlayer.protocol
        }
    }

    /**
     * Reached only through releaseAsync, on whichever thread that method picks.
     */
    private fun release() {
        // The tracked Release call runs first. The tracker is told onPlayerReleased only after the
        // player's release call returns.
        corePlayerInteractionTracker.performAndTrackInteraction(CorePlayerInteraction.Release) {
            mediaPlayer.release()
        }

        corePlayerInteractionTracker.onPlayerReleased()
    }

    //endregion
}
