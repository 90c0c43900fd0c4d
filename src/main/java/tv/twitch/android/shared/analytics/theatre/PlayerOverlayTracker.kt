/*
 * Reports taps on player overlay controls as UI interactions on the screen injected at
 * construction. Every report uses the fixed object type video_player, and each public method only
 * picks the object name, the interaction type and an optional value.
 */
package tv.twitch.android.shared.analytics.theatre

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.shared.analytics.PageViewTracker

class PlayerOverlayTracker @Inject constructor(
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    private val pageViewTracker: PageViewTracker
) {
    companion object {
        const val OBJECT_VIDEO_PLAYER = "video_player"
        const val CLICK_TYPE = "tap"

        // object_name for clicks
        const val OBJECT_NAME_CHROMECAST = "chromecast_button"
    }

    /**
     * The caller's interactionType is passed on as the click type; it defaults to a tap.
     */
    fun trackPlayerButtonClicked(itemName: String, interactionType: String = CLICK_TYPE) {
        trackUiInteraction(itemName, interactionType)
    }

    fun trackChromecastButtonClicked(going: Boolean) {
        // going becomes the value "on" or "off", and the default tap is the click type.
        trackUiInteraction(OBJECT_NAME_CHROMECAST, value = if (going) "on" else "off")
    }

    @Suppress("LongParameterList")
    private fun trackUiInteraction(
        objectName: String,
        clickType: String = CLICK_TYPE,
        value: String? = null
    ) {
        pageViewTracker.uiInteraction(
            screenName = screenName,
            interactionType = clickType,
            objectType = OBJECT_VIDEO_PLAYER,
            objectName = objectName,
            value = value
        )
    }
}
