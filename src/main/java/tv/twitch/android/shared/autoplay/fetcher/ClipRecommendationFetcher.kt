/*
 * Chooses a clip to offer after the current one: the first injected next-clip id is looked up and
 * tagged NEXT_CLIP, or else a random top recommendation other than the current clip is tagged
 * SIMILAR, completing empty when none exists.
 */
package tv.twitch.android.shared.autoplay.fetcher

import io.reactivex.Maybe
import java.util.Random
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.shared.autoplay.models.PostPlayRecommendation
import tv.twitch.android.shared.autoplay.models.RecommendationSource

class ClipRecommendationFetcher @Inject constructor(
    @Named("nextClips") private val nextClipIdArray: Array<String>?,
    private val clipsApi: IClipsApi,
) : RecommendationFetcher<ClipModel> {

    override fun fetchRecommendation(originalModel: ClipModel): Maybe<PostPlayRecommendation<ClipModel>> {
        // isNullOrEmpty smart-casts the array to non-null here, so first() cannot fail; any later
        // ids are ignored.
        return if (!nextClipIdArray.isNullOrEmpty()) {
            clipsApi.requestClipInfo(nextClipIdArray.first()).flatMapMaybe {
                Maybe.just(PostPlayRecommendation(it, RecommendationSource.NEXT_CLIP))
            }
        } else {
            getDefaultRecommendedClip(originalModel)
        }
    }

    private fun getDefaultRecommendedClip(
        model: ClipModel
    ): Maybe<PostPlayRecommendation<ClipModel>> {
        val clipId = model.clipSlugId
        return if (clipId != null) {
            clipsApi.getTopRecommendedClips(clipId).flatMapMaybe {
                // Here model is each returned clip, shadowing the parameter; this removes the
                // current clip itself from the candidates.
                val filteredClips = it.filter { model -> model.clipSlugId != clipId }
                if (filteredClips.isNotEmpty()) {
                    // Example: three results, one being the current clip, leave two, so nextInt(2)
                    // yields index 0 or 1.
                    val randomIndex = Random().nextInt(filteredClips.size)
                    Maybe.just(
                        PostPlayRecommendation.withDefaultType(
                            filteredClips[randomIndex]
                        )
                    )
                } else {
                    Maybe.empty()
                }
            }
        } else {
            Maybe.empty()
        }
    }
}
