/*
 * Shows a popup of creator-mode entry choices anchored to a view, and turns the chosen option into
 * navigation. show builds a themed PopupMenu whose clicks go to onPopupMenuItemSelected, which
 * sends each option to its own handler. Both handlers work the same way. A logged-in user is
 * tracked as entering creator mode and routed in, while a logged-out user gets the login prompt
 * with the intended destination attached.
 */
package tv.twitch.android.feature.creator.main.menu

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.creator.main.R
import tv.twitch.android.feature.creator.main.pub.CreatorModeRouter
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.LoginRouter

class CreatorModeEntryOptionsMenu @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val creatorModeRouter: CreatorModeRouter,
    private val loginRouter: LoginRouter,
    private val entryTracker: CreatorModeEntryTracker
) {

    fun show(anchorView: View) {
        // Wrapping the activity in the popup style makes the inflated menu's text use that style
        // rather than the activity theme's defaults.
        val contextThemeWrapper = ContextThemeWrapper(activity, CoreR.style.PopupMenuTextStyle)
        val popupMenu = PopupMenu(contextThemeWrapper, anchorView)
        val menuInflater = popupMenu.menuInflater

        popupMenu.setOnMenuItemClickListener(this::onPopupMenuItemSelected)
        // Popup menus do not draw item icons unless forced, so this keeps the icons from the menu
        // resource visible.
        popupMenu.setForceShowIcon(true)
        menuInflater.inflate(R.menu.creator_mode_entry_options_menu, popupMenu.menu)
        popupMenu.show()
    }

    /**
     * Returning true marks the click as consumed; any other item id returns false.
     */
    private fun onPopupMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.option_creator_mode -> {
                handleSwapToCreatorModeClick()
                true
            }
            R.id.option_go_live -> {
                handleGoLiveClick()
                true
            }
            else -> false
        }
    }

    private fun handleSwapToCreatorModeClick() {
        if (accountManager.isLoggedIn) {
            entryTracker.trackCreatorModeEntry()
            creatorModeRouter.openCreatorMode(activity)
        } else {
            loginRouter.showLoginPromptDialog(
                activity,
                LoginSource.CreatorMode,
                extras = Bundle().apply {
                    // The destination's ordinal goes into the extras under "destinationOrdinal",
                    // so the login prompt receives the screen the user was heading to.
                    putInt("destinationOrdinal", Destinations.CreatorMode.ordinal)
                }
            )
        }
    }

    private fun handleGoLiveClick() {
        if (accountManager.isLoggedIn) {
            entryTracker.trackCreatorModeEntry()
            // Like the creator-mode path, but opens creator mode on the broadcast destination; the
            // login fallback below uses the broadcasting-tab source and the broadcast ordinal.
            creatorModeRouter.openCreatorMode(activity, destination = Destinations.Broadcast)
        } else {
            loginRouter.showLoginPromptDialog(
                activity,
                LoginSource.BroadcastingTab,
                extras = Bundle().apply {
                    putInt("destinationOrdinal", Destinations.Broadcast.ordinal)
                }
            )
        }
    }
}
