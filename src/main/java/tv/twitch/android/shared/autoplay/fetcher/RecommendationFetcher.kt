/*
 * Common contract: given the playable just shown, emit at most one recommendation, or complete
 * empty.
 */
package tv.twitch.android.shared.autoplay.fetcher

import io.reactivex.Maybe
import tv.twitch.android.models.Playable
import tv.twitch.android.shared.autoplay.models.PostPlayRecommendation

interface RecommendationFetcher<T : Playable> {
    fun fetchRecommendation(model: T): Maybe<PostPlayRecommendation<T>>
}
