package tv.twitch.android.api.resumewatching

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.Playable
import tv.twitch.android.models.PlayableId
import tv.twitch.android.models.VodAndInitialPosition
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.api.pub.IVodApi

@Singleton
class ResumeWatchingFetcher @Inject constructor(
    private val resumeWatchingApi: ResumeWatchingApi,
    private val twitchAccountManager: TwitchAccountManager,
    private val vodApi: IVodApi,
    private val playableModelParser: PlayableModelParser
) : IResumeWatchingFetcher {

    /**
     * Locally cached watched positions, keyed by VOD id
     */
    private val positionInSecondsByVodId: MutableMap<String, Int> = mutableMapOf()
    /**
     * Null until the first request, which lets that request skip the cache reset.
     */
    private var lastRequestedAppSessionId: String? = null

    companion object {
        /**
         * Seconds subtracted from a locally cached watched position.
         */
        val LIVE_STREAM_WATCHED_POS_OFFSET_SECONDS = 30
    }

    /**
     * Set the last watched position (both locally and to backend if necessary), that may be
     * accessed using [getLastWatchedPositionInSecondsForVod]
     *
     * @param videoId API video ID
     * @param vodId VOD ID
     * @param positionInSeconds current player timestamp.
     */
    override fun putLastWatchedPositionForVideo(videoId: Int, vodId: String?, positionInSeconds: Int, isLive: Boolean) : Completable {
        // Only logged-in users with a non-blank VOD id are recorded. Otherwise nothing is cached
        // or sent, and the Completable completes at once.
        return if (twitchAccountManager.isLoggedIn && (vodId?.isNotBlank() == true)) {
            // The local cache is written immediately, before the request is subscribed. It keeps
            // the position even if the request fails or is never run.
            updateCachedLastWatchedPosition(vodId, positionInSeconds)
            resumeWatchingApi.putLastWatchedPositionForVideo(videoId, vodId, positionInSeconds, if (isLive) ResumeWatchingApi.VideoType.LIVE else ResumeWatchingApi.VideoType.VOD)
        } else {
            Completable.complete()
        }
    }

    /**
     * Get last watched vod as well as initial watch position.
     *
     * @param requestAppSessionId the app session to request the vod for - we update properly after this.
     * @param overrideInitialPositionSec overrides the last watched position when not null.
     * @param ignoreCache ignores any vod model which may have been directly passed in via the playable
     */
    override fun getVodModelAndInitialPositionFromVodPlayable(
        playable: Playable,
        overrideInitialPositionSec: Int?,
        requestAppSessionId: String,
        ignoreCache: Boolean
    ): Single<VodAndInitialPosition> {
        // True when the same session id is requested again.
        val hasSessionIdChanged = lastRequestedAppSessionId == requestAppSessionId
        val hasCacheBeenInitialized = lastRequestedAppSessionId == null
        // The cache is cleared only when a different session id follows an earlier one.
        val cacheNeedsToBeReset = (!hasSessionIdChanged) && (!hasCacheBeenInitialized)
        lastRequestedAppSessionId = requestAppSessionId
        if(cacheNeedsToBeReset) {
            // we know we have to reset the cache
            positionInSecondsByVodId.clear()
        }
        // A passed-in VodModel is used as is, unless told to ignore it or the cache was just
        // cleared. Otherwise the VOD is fetched again.
        return if (playable is VodModel && !ignoreCache && !cacheNeedsToBeReset) {
            // The override wins, then a cached or backend position, then 0.
            val startPositionInSeconds = overrideInitialPositionSec ?: getLastWatchedPositionInSecondsForVod(playable) ?: 0
            Single.just(VodAndInitialPosition(playable, startPositionInSeconds))
        } else {
            when (val vodId = playableModelParser.parseModelItemId(playable)) {
                is PlayableId.VodId -> vodApi.getVod(vodId.id).map { vodModel ->
                    val startPositionInSeconds = overrideInitialPositionSec ?: getLastWatchedPositionInSecondsForVod(vodModel) ?: 0
                    VodAndInitialPosition(vodModel, startPositionInSeconds)
                }
                else -> {
                    // A non-VOD id fails the Single instead of throwing to the caller.
                    val errorMessage = "Error parsing model id as VodId for model: $playable"
                    Single.error(IllegalArgumentException(errorMessage))
                }
            }
        }
    }

    override fun reset() {
        positionInSecondsByVodId.clear()
    }

    override fun updateCachedLastWatchedPosition(vodId: String, positionInSeconds: Int) {
        positionInSecondsByVodId[vodId] = positionInSeconds
    }

    override fun hasPositionForVod(vodId: String) = positionInSecondsByVodId.containsKey(vodId)

    /**
     * Fetches the last watched position (both locally and from the backend [VodModel.viewingHistoryPositionSec])
     */
    override fun getLastWatchedPositionInSecondsForVod(vodModel: VodModel) : Int? {
        val localWatchedPosition = positionInSecondsByVodId[vodModel.id]
        val vodViewingHistoryPositionSec = vodModel.viewingHistoryPositionSec

        // A local value beats the backend one and is moved back by the offset, floored at zero.
        // Cached 100 gives 70, and cached 20 gives 0. A backend value is only floored at zero.
        return if (localWatchedPosition != null) {
            (localWatchedPosition - LIVE_STREAM_WATCHED_POS_OFFSET_SECONDS).coerceAtLeast(0)
        } else if(vodViewingHistoryPositionSec != null) {
            (vodViewingHistoryPositionSec.coerceAtLeast(0))
        } else {
            null
        }
    }

}
