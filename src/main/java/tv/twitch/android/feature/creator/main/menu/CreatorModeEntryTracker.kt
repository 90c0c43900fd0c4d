/*
 * Reports taps that switch between viewer and creator mode as UI interactions on the page-view
 * tracker. Each event is tagged with the injected screen name and the optional sub-screen name.
 */
package tv.twitch.android.feature.creator.main.menu

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.shared.analytics.PageViewTracker

class CreatorModeEntryTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    @Named(ModelDependencyNames.SubScreenName) private val subscreenName: String?
) {

    fun trackCreatorModeEntry() {
        // subscreenName may be null and is passed on unchanged.
        pageViewTracker.uiInteraction(screenName, "tap", subscreenName, "switch_to_creator_mode")
    }

    /**
     * Uses the same screen context as the entry event, with a different action name.
     */
    fun trackCreatorModeExit() {
        pageViewTracker.uiInteraction(screenName, "tap", subscreenName, "switch_to_viewer_mode")
    }
}
