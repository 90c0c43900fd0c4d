/*
 * Contract for a lifecycle-aware tracker of player analytics. Callers set session counters and
 * flags through its mutable properties, report playback events through its track and seek methods,
 * and can add extra video properties through callback hooks. A nested provider contract and data
 * class describe the player state a tracker can capture. Counters such as the buffer-empty count
 * and minutes logged appear both as properties here and as snapshot fields.
 */
package tv.twitch.android.shared.player.trackers

import android.view.View
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.player.models.SeekInformation
import tv.twitch.android.shared.referrer.ReferrerProperties

interface IPlayerPresenterTracker : LifecycleAware {
    var playbackSessionId: String
    var bufferEmptyCount: Int
    var minutesLogged: Int
    var videoRequestPlayerType: VideoRequestPlayerType
    var shouldTrackVideoPlay: Boolean
    var shouldTrackMinutesWatched: Boolean
    var isEncrypted: Boolean
    var isFromBackground: Boolean
    var timeSpendHiddenSec: Long
    /**
     * Nullable here, while PlayerSnapshotProvider must always return a snapshot, so an implementer
     * of this tracker may have none to give.
     */
    fun getPlayerSnapshotForTracking(): PlayerSnapshotProvider.PlayerSnapshot?
    fun onReassignment(first: String?, second: String?, third: String?)
    fun minuteWatchedTrackedObserver(): Flowable<Long>
    /**
     * Each callback receives a HashMap<String, Any?> it can write into; because this is a set, the
     * same function instance added twice is kept once.
     */
    val customVideoPropertiesProviders: MutableSet<(HashMap<String, Any?>) -> Unit>
    fun setCollectionFields(collectionVodModel: CollectionVodModel?, collectionSessionId: String?)
    fun prepareForNewSession()
    fun generateNewPlaybackSessionId()
    fun trackVideoPlayOrResume(referrerProperties: ReferrerProperties?)
    fun trackVideoResume()
    fun trackVideoSeekSuccess()
    fun startSeek(seekInfo: SeekInformation)
    fun trackVideoEnd()
    fun trackVideoLoop()
    fun trackVideoPause()
    fun trackPlayerCoreEvent(name: String, eventProperties: String?, referrerProperties: ReferrerProperties?)
    fun setTrackingModel(model: PlayerTrackingModel)
    fun trackBufferEmpty()
    fun trackBufferRefill()
    /**
     * Whether the error is recoverable is reported beside the exception itself.
     */
    fun trackVideoError(exception: Exception, recoverable: Boolean)
    fun startMinutesWatchedTracking()
    fun stopMinutesWatchedTracking()
    fun trackVideoPlaylistRequest()
    fun trackVideoIssueReport(reason: String?)

    /**
     * Almost every snapshot field is nullable, so a player can leave out what it lacks; only the
     * six frame, buffer, minute, bitrate and bandwidth counters must be given.
     */
    interface PlayerSnapshotProvider {
        fun getPlayerSnapshotForTracking(): PlayerSnapshot

        /**
         * A snapshot of the current player state for tracking events.
         */
        data class PlayerSnapshot(
            val playerName: String?,
            val version: String?,
            val selectedPlaybackQuality: String?,
            val manifestBitrate: Long?,
            val isMuted: Boolean?,
            val isAdPlaying: Boolean?,
            val currentSegmentOffsetInSeconds: Long?,
            val durationInMs: Int?,
            val renderView: View?,
            val currentBufferSizeInSeconds: Long?,
            val liveLatency: Long?,
            val isFallbackPlayer: Boolean?,
            val totalDroppedFrames: Int,
            val bufferEmptyCount: Int,
            val minutesLogged: Int,
            val averageBitrate: Long,
            val estimatedBandwidth: Long,
            val totalDecodedFrames: Int,
            val playerSize: PlayerSize?
        )
    }
}
