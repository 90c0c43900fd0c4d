/*
 * Delegates VOD playback needs to the resume-watching fetcher: loading a VOD with its start
 * position, saving the current user's watched position, and reading a stored position without any
 * Rx wrapper.
 */
package tv.twitch.android.shared.player.fetchers

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.Playable
import tv.twitch.android.models.VodAndInitialPosition
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.analytics.AppSessionIdTracker
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.util.async

/**
 * This class is a wrapper around IResumeWatchingFetcher.
 */
class VodFetcher @Inject constructor(
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
    private val twitchAccountManager: TwitchAccountManager,
    private val appSessionIdTracker: AppSessionIdTracker
) {
    fun getVodAndInitialPosition(playable: Playable, initialPosition: Int?): Single<VodAndInitialPosition> {
        // The last flag is false only for a VodModel whose mutedSegments and channel adProperties
        // are both non-null; for example, a VodModel with null mutedSegments passes true.
        return resumeWatchingFetcher.getVodModelAndInitialPositionFromVodPlayable(playable, initialPosition, appSessionIdTracker.appSessionId, playable !is VodModel || playable.mutedSegments == null || playable.channel?.adProperties == null).async()
    }

    fun sendLastWatchedVodPosition(vodId: String, position: Int): Completable {
        return resumeWatchingFetcher.putLastWatchedPositionForVideo(twitchAccountManager.userId, vodId, position, false)
    }

    fun getLastWatchedPositionInSecondsForVod(vodModel: VodModel): Int {
        // A missing stored position becomes 0, so the caller always gets a number.
        return resumeWatchingFetcher.getLastWatchedPositionInSecondsForVod(vodModel) ?: 0
    }
}
