package tv.twitch.android.shared.api.pub

import io.reactivex.Completable
import io.reactivex.Single
import tv.twitch.android.models.Playable
import tv.twitch.android.models.VodAndInitialPosition
import tv.twitch.android.models.videos.VodModel

/**
 * Fetches, stores and manages resume watching data
 */
interface IResumeWatchingFetcher {

    /**
     * Reset the ResumeWatching position mapping
     */
    fun reset()

    /**
     * Stores a VOD position
     *
     * @param userId: Int id of User
     * @param videoId: String id of VOD video
     * @param position: Int second offset of the viewer's last watched position
     * @param skipPutAmplitudeRequest: Boolean flag of whether to skip the amplitude emit event
     **/
    fun putLastWatchedPositionForVideo(
        userId: Int,
        videoId: String?,
        position: Int,
        skipPutAmplitudeRequest: Boolean,
    ): Completable

    /**
     * Whether the given VOD existed in the position map
     *
     * @param vodId: String id of VOD
     */
    fun hasPositionForVod(vodId: String): Boolean

    /**
     * Get the position for the given VOD
     *
     * @param vodModel: VodModel  corresponding VODModel
     */
    fun getLastWatchedPositionInSecondsForVod(vodModel: VodModel): Int?

    /**
     * Update Cached FossilPosition for a vodId
     *
     * @param vodId: String id of the vodModel
     * @param positionInSeconds: Int the position to cache
     */
    fun updateCachedLastWatchedPosition(vodId: String, positionInSeconds: Int)

    /**
     * Gets a VodModel and the initial position from a Playable object
     *
     * @param playable: Playable Playable object with vod information
     * @param startPosition: Int initial seek offset
     * @param vodId: String id of the VodModel
     * @param sync: Boolean flag of whether to use synced Vod record
     */
    fun getVodModelAndInitialPositionFromVodPlayable(
        playable: Playable,
        startPosition: Int?,
        vodId: String,
        sync: Boolean
    ): Single<VodAndInitialPosition>
}
