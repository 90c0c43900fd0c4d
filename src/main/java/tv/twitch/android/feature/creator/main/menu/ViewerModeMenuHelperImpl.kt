/*
 * Supplies the viewer-mode toolbar menu, which has a labeled button for entering creator mode.
 * inflate adds the menu resource and attaches the presenter through a new view delegate, which
 * installs the button's action view and keeps its live look current. onPrepareMenu must run after
 * inflate, because it reads that action view to wire the click. The click either opens the entry
 * options popup or, when the dropdown experiment is off, goes straight to creator mode or to a
 * login prompt.
 */
package tv.twitch.android.feature.creator.main.menu

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.creator.main.R
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.feature.creator.main.pub.CreatorModeRouter
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper

class ViewerModeMenuHelperImpl @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val creatorModeRouter: CreatorModeRouter,
    private val creatorModeExperiment: CreatorModeExperiment,
    private val loginRouter: LoginRouter,
    private val entryTracker: CreatorModeEntryTracker,
    private val creatorModeEntryOptionsMenu: CreatorModeEntryOptionsMenu,
    private val viewerModeActionMenuPresenter: ViewerModeActionMenuPresenter
) : ViewerModeMenuHelper {

    override fun inflate(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.creator_mode_swap, menu)
        val viewDelegate = ViewerModeActionMenuViewDelegate(activity, menu)
        // Each inflate creates a new view delegate over the given menu and attaches it to the same
        // presenter.
        viewerModeActionMenuPresenter.attach(viewDelegate)
    }

    override fun onPrepareMenu(menu: Menu) {
        ThemeManager.tintMenuItems(activity, null, menu, CoreR.color.text_base)

        val isExperimentEnabled = creatorModeExperiment.isCreatorModeEnabled()
        val swapToCreatorModeItem = menu.findItem(R.id.action_swap_to_creator_mode_labeled)
        // Only the item's visibility depends on the creator-mode experiment; the listener below is
        // wired either way.
        swapToCreatorModeItem.isVisible = isExperimentEnabled
        val swapToCreatorModeButton = swapToCreatorModeItem.actionView

        // The dropdown experiment is checked at click time, not when the menu is prepared, so each
        // tap uses its current value.
        swapToCreatorModeButton?.setOnClickListener { view ->
            // Show the entry options menu if the dropdown experiment is enabled
            if (creatorModeExperiment.isDropdownEntryPointEnabled()) {
                creatorModeEntryOptionsMenu.show(view)
            } else {
                handleSwapToCreatorModeClick()
            }
        }
    }

    /**
     * Works like the creator-mode option in CreatorModeEntryOptionsMenu. Logged-in users are
     * tracked and routed; others see the login prompt with the creator-mode ordinal.
     */
    private fun handleSwapToCreatorModeClick() {
        if (accountManager.isLoggedIn) {
            entryTracker.trackCreatorModeEntry()
            creatorModeRouter.openCreatorMode(activity)
        } else {
            loginRouter.showLoginPromptDialog(
                activity,
                LoginSource.CreatorMode,
                extras = Bundle().apply {
                    putInt("destinationOrdinal", Destinations.CreatorMode.ordinal)
                }
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // do not intercept
        return false
    }
}
