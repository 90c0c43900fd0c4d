/*
 * Tracks the game's paged videos list under screen "browse_game" and subscreen "videos". Each page
 * view includes the game name.
 */
package tv.twitch.android.feature.category

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.videos.list.sectioned.PagedVideoListTracker
import tv.twitch.android.util.IntentExtras

class GamesPagedVideoListTracker
@Inject constructor(
        pageViewTracker: PageViewTracker, @param:Named(IntentExtras.StringGameName) private val gameName: String
) : PagedVideoListTracker("browse_game", pageViewTracker) {
    // The follow flag may be null and is forwarded to pageView as given.
    override fun trackPageView(follow: Boolean?) {
        pageViewTracker.pageView(screenName, "videos",
                gameName, follow = follow)
    }

    companion object
}
