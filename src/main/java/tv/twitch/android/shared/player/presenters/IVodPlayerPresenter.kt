/*
 * Declares the VOD player contract: loading a video at a start position and quality, playing,
 * replaying, seeking by absolute position or by offset, and reporting durations, on top of the
 * general and ad player contracts.
 */
package tv.twitch.android.shared.player.presenters

import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.player.SeekTrigger
import tv.twitch.android.models.videos.VodModel

interface IVodPlayerPresenter : PlayerPresenter, IAdPlayerPresenter {
    fun getDurationInMs(): Int
    fun getVideoDurationInMs(): Int?
    fun getCurrentVideoTimeInMs(): Int?
    fun setCollectionTrackingFields(vodCollection: CollectionVodModel?, membershipTrackingId: String?)
    override val currentPositionInMs: Int
    fun replayVod()
    /**
     * The playbackQuality default reads currentPlaybackQuality at each call, so leaving it out
     * keeps whatever quality is set then.
     */
    fun init(vodModel: VodModel, positionToStartFromMs: Int = 0, playbackQuality: String? = currentPlaybackQuality)
    fun play(startingPositionMs: Int? = null, playbackQuality: String? = currentPlaybackQuality)
    fun onProgressUpdated()
    fun seekTo(positionInMs: Int, seekTrigger: SeekTrigger)
    fun seekTo(positionInMs: Int)
    fun seekBy(offsetMs: Int, seekTrigger: SeekTrigger)
}
