package tv.twitch.android.shared.player.trackers

import android.view.View
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.player.models.SeekInformation
import tv.twitch.android.shared.referrer.ReferrerProperties

/**
 * Tracks a player's playback analytics and receives lifecycle callbacks as a LifecycleAware.
 */
interface IPlayerPresenterTracker : LifecycleAware {
    var playbackSessionId: String
    var bufferEmptyCount: Int
    var minutesLogged: Int
    var videoRequestPlayerType: VideoRequestPlayerType?
    fun getPlayerSnapshotForTracking(): PlayerSnapshotProvider.PlayerSnapshot
    fun onReassignment(first: String?, second: String?, third: String?)
    fun minuteWatchedTrackedObserver(): Flowable<Long>?
    fun getCustomVideoPropertiesProviders(): Set<(HashMap<String, Any>) -> Unit?>
    fun setCollectionFields(collectionVodModel: CollectionVodModel, collectionSrc: String)
    fun prepareForNewSession()
    fun generateNewPlaybackSessionId()
    fun setShouldTrackVideoPlay(shouldTrackVideoPlay: Boolean)
    fun setEncrypted(isEncrypted: Boolean)
    fun trackVideoPlayOrResume(referrerProperties: ReferrerProperties?)
    fun trackVideoResume()
    fun trackVideoSeekSuccess()
    fun startSeek(seekInformation: SeekInformation?)
    fun setFromBackground(fromBackground: Boolean)
    fun trackVideoEnd()
    fun setTimeSpendHiddenSec(timeSpendHiddenSec: Long)
    fun trackVideoLoop()
    fun trackVideoPause()
    fun trackPlayerCoreEvent(key: String?, value: String?, referrerProperties: ReferrerProperties?)
    fun setTrackingModel(trackingModel: PlayerTrackingModel?)
    fun trackBufferEmpty()
    fun trackBufferRefill()
    /**
     * The isFatal flag is reported separately from the exception itself. The exception may be
     * null.
     */
    fun trackVideoError(playerError: java.lang.Exception?, isFatal: Boolean)
    fun setShouldTrackMinutesWatched(shouldTrack: Boolean)
    fun startMinutesWatchedTracking()
    fun stopMinutesWatchedTracking()
    fun trackVideoPlaylistRequest()
    fun trackVideoIssueReport(reason: String?)

    /**
     * Supplies the player state attached to tracking events. In the snapshot, nullable fields may
     * be missing when the player cannot report them, while frame counts, buffer-empty count,
     * minutes logged, average bitrate and estimated bandwidth are always set.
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
