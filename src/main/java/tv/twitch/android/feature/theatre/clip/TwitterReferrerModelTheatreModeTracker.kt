/*
 * Theatre mode tracker that reports a medium and content pair fixed at construction and leaves the
 * rest of the tracking to ModelTheatreModeTracker.
 */
package tv.twitch.android.feature.theatre.clip

import tv.twitch.android.feature.theatre.ModelTheatreModeTracker
import tv.twitch.android.models.Playable
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.shared.analytics.PageViewTracker

class TwitterReferrerModelTheatreModeTracker(
    private val mMedium: String?,
    private val mContent: String?,
    model: Playable,
    pageViewTracker: PageViewTracker,
    playableModelParser: PlayableModelParser
) : ModelTheatreModeTracker(playableModelParser, model, pageViewTracker) {
    /**
     * Both getters return the constructor values as given, null included.
     */
    override fun getMedium(): String? {
        return mMedium
    }

    override fun getContent(): String? {
        return mContent
    }

    companion object {
        fun create(
            medium: String?,
            content: String?,
            model: Playable,
            pageViewTracker: PageViewTracker
        ): TwitterReferrerModelTheatreModeTracker {
            // Builds a new PlayableModelParser for each tracker, so callers only supply the
            // referrer values, model and page view tracker.
            return TwitterReferrerModelTheatreModeTracker(medium, content, model, pageViewTracker, PlayableModelParser())
        }
    }
}
