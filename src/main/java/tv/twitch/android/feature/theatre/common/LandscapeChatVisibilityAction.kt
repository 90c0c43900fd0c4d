/*
 * Shows or hides the widget container and landscape chat together, then reports the same
 * visibility to an optional listener.
 */
package tv.twitch.android.feature.theatre.common

import tv.twitch.android.feature.theatre.LandscapeChatLayoutController

internal class LandscapeChatVisibilityAction(private val visible: Boolean, private val onSetEvent: ((Boolean) -> Unit)?) :
    (PlayerCoordinatorViewDelegate, LandscapeChatLayoutController) -> Unit? {
    override fun invoke(
        viewDelegate: PlayerCoordinatorViewDelegate,
        landscapeChatController: LandscapeChatLayoutController
    ): Unit? {
        viewDelegate.setWidgetContainerVisibility(visible)
        landscapeChatController.setLandscapeChatVisibility(visible)

        // Returns the listener's Unit, or null when no listener was given.
        return onSetEvent?.invoke(visible)
    }
}
