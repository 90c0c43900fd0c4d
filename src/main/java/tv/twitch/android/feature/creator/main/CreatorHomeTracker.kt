/*
 * Reports the creator mode home page view to the shared page view tracker under the name
 * "creator_mode_home".
 */
package tv.twitch.android.feature.creator.main

import javax.inject.Inject

import tv.twitch.android.shared.analytics.PageViewTracker

class CreatorHomeTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {
    fun trackPageView() {
        pageViewTracker.pageView("creator_mode_home")
    }

    companion object
}
