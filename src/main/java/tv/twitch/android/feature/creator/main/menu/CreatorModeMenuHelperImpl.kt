/*
 * Supplies the toolbar menu shown in creator mode, which has a labeled button that switches back
 * to viewer mode. inflate only adds the menu resource. onPrepareMenu then tints the items, shows
 * the button only while the creator-mode experiment is on, and gives it a custom action view.
 * Clicking that view records the exit and opens the following screen. Menu item selection is left
 * to other handlers.
 */
package tv.twitch.android.feature.creator.main.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.feature.creator.main.R
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.routing.routers.FollowedRouter
import tv.twitch.android.routing.routers.menu.CreatorModeMenuHelper

class CreatorModeMenuHelperImpl @Inject constructor(
    private val activity: FragmentActivity,
    private val followedRouter: FollowedRouter,
    private val creatorModeExperiment: CreatorModeExperiment,
    private val entryTracker: CreatorModeEntryTracker
) : CreatorModeMenuHelper {

    override fun inflate(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.viewer_mode_swap, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        ThemeManager.tintMenuItems(activity, null, menu, CoreR.color.text_base)

        val isExperimentEnabled = creatorModeExperiment.isCreatorModeEnabled()
        val swapToViewerModeItem = menu.findItem(R.id.action_swap_to_viewer_mode_labeled)
        // When the experiment is off, the item stays in the menu but is hidden, and the click
        // listener below is still attached.
        swapToViewerModeItem.isVisible = isExperimentEnabled

        swapToViewerModeItem.setActionView(R.layout.swap_to_viewer_mode_button_ui)
        val swapToViewerModeButton = swapToViewerModeItem.actionView
        // actionView is nullable, so if the layout yields no view, no listener is set.
        swapToViewerModeButton?.setOnClickListener { handleSwapToViewerModeClick() }
    }

    private fun handleSwapToViewerModeClick() {
        entryTracker.trackCreatorModeExit()
        followedRouter.showFollowing(activity, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // do not intercept
        return false
    }
}
