/*
 * Pairs the next playable with how it was chosen; withDefaultType tags SIMILAR, used for every
 * pick except an explicit next clip.
 */
package tv.twitch.android.shared.autoplay.models

import tv.twitch.android.models.Playable

data class PostPlayRecommendation<out T: Playable>(
    val model: T,
    val source: RecommendationSource
) {
    companion object {
        /**
         * Creates a recommendation with the [RecommendationSource.SIMILAR] source.
         */
        fun <T : Playable> withDefaultType(model: T) =
            PostPlayRecommendation(model, RecommendationSource.SIMILAR)
    }
}
