/*
 * Finds the next VOD to offer after one ends. It looks first among up to 100 of the same
 * broadcaster's VODs and, if none qualifies, among VODs for the same game. A candidate must differ
 * from the current VOD, be unwatched and not restricted. The result is tagged SIMILAR, or the
 * Maybe completes empty.
 */
package tv.twitch.android.shared.autoplay.fetcher

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.models.videos.VodResponse
import tv.twitch.android.shared.api.pub.IVodApi
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.autoplay.models.PostPlayRecommendation

class VodRecommendationFetcher @Inject constructor(
    private val vodApi: IVodApi,
) : RecommendationFetcher<VodModel> {

    override fun fetchRecommendation(originalModel: VodModel): Maybe<PostPlayRecommendation<VodModel>> {
        return vodApi.getChannelVods(
            originalModel.broadcasterId,
            VodRequestType.ALL,
            SIMILAR_VOD_LIMIT
        ).flatMapMaybe {
            val nextUnplayedVod = getFirstMatchingVideo(it, originalModel)
            if (nextUnplayedVod != null) {
                Maybe.just(PostPlayRecommendation.withDefaultType(nextUnplayedVod))
            } else {
                // Only reached when no channel VOD qualifies, so the game query runs as a second
                // request.
                recommendFromGameVods(originalModel)
            }
        }
    }

    private fun recommendFromGameVods(
        model: VodModel,
    ): Maybe<PostPlayRecommendation<VodModel>> {
        val gameTitle = model.game
        return if (gameTitle != null) {
            vodApi.fetchVodsForGame(
                gameTitle,
                VodRequestType.ALL,
                SIMILAR_VOD_LIMIT
            ).flatMapMaybe {
                val nextUnplayedVod = getFirstMatchingVideo(it, model)
                if (nextUnplayedVod != null) {
                    Maybe.just(PostPlayRecommendation.withDefaultType(nextUnplayedVod))
                } else {
                    Maybe.empty()
                }
            }
        } else {
            // Without a game title there is no fallback query, so nothing is recommended.
            Maybe.empty()
        }
    }

    private fun getFirstMatchingVideo(
        vods: VodResponse,
        model: VodModel
    ): VodModel? {
        // Takes the first qualifying VOD in response order, not a random one.
        return vods.vods.firstOrNull {
            // True when the id differs from the current VOD, which keeps the one just played out.
            val matchesCurrentVideo = it.id != model.id
            val userNeedsSubscription = it.isRestricted
            matchesCurrentVideo && !it.isWatched && !userNeedsSubscription
        }
    }

    companion object {
        private const val SIMILAR_VOD_LIMIT = 100
    }
}
