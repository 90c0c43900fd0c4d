/*
 * Picks the first page of the broadcast activity from two injected inputs: whether mobile game
 * broadcasting is enabled and whether a game id was pre-selected. Pages are added through the
 * fragment router under fixed tags. BroadcastActivity looks up one of those tags, the
 * pre-broadcast tag, to forward permission results. In IRL mode the permission helper and the
 * experiment flag choose between the pre-broadcast page, the revamped IRL screen and the plain
 * broadcast fragment.
 */
package tv.twitch.android.broadcast.activity

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastUpdatingRequirementsFragment
import tv.twitch.android.broadcast.irl.BroadcastFragment
import tv.twitch.android.broadcast.onboarding.irl.PreBroadcastFragment
import tv.twitch.android.broadcast.onboarding.selection.BroadcastSelectionFragment
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.IrlBroadcastRouter

class BroadcastActivityRouter @Inject constructor(
    private val activity: FragmentActivity,
    private val broadcastPermissionHelper: BroadcastPermissionHelper,
    private val fragmentRouter: IFragmentRouter,
    @param:Named("MobileGameBroadcastingEnabled") private val gameBroadcastingEnabled: Boolean,
    private val irlBroadcastRouter: IrlBroadcastRouter,
    private val mobileBroadcastingExperiment: MobileBroadcastingExperiment,
    @param:Named(IntentExtras.StringGameId) private val preSelectedGameId: String?
) {

    /**
     * Worked cases: enabled with game "123" gives selection plus requirements updating; enabled
     * with a null or blank id gives selection only; disabled with a blank id gives the default IRL
     * mode. A blank id such as " " counts as missing.
     */
    fun routeToStart() {
        val isPreSelectedGameNullOrEmpty = preSelectedGameId.isNullOrBlank()
        if (gameBroadcastingEnabled) {
            if (!isPreSelectedGameNullOrEmpty) routeToGameBroadcastRequirementsUpdating()
            else routeToBroadcastModeSelection()
        } else if (isPreSelectedGameNullOrEmpty) {
            routeToDefaultBroadcastMode()
        } else {
            // A pre-selected game can't be broadcast while game broadcasting is disabled.
            exitActivity()
        }
    }

    fun exitActivity() {
        // Closes the whole host activity, not just the current page.
        activity.finish()
    }

    private fun routeToGameBroadcastRequirementsUpdating() {
        // The selection page goes in first as the base, without a back stack entry. The
        // requirements-updating page is then added over it with no arguments.
        fragmentRouter.addDefaultFragmentWithoutBackStack(
            activity,
            BroadcastSelectionFragment(),
            "BroadcastSelectionFragmentTag"
        )
        fragmentRouter.addOrRecreateFragment(
            activity,
            GameBroadcastUpdatingRequirementsFragment(),
            "GameBroadcastUpdatingRequirementsFragmentTag",
            null
        )
    }

    private fun routeToBroadcastModeSelection() {
        fragmentRouter.addDefaultFragmentWithoutBackStack(
            activity,
            BroadcastSelectionFragment(),
            "BroadcastSelectionFragmentTag"
        )
    }

    private fun routeToDefaultBroadcastMode() {
        // The permission helper decides whether the pre-broadcast page must come before IRL
        // broadcasting.
        if (irlBroadcastModePreRequisitesRequired()) {
            routeToIrlBroadcastModePreRequisites()
        } else {
            routeToIrlBroadcastMode()
        }
    }

    private fun routeToIrlBroadcastMode() {
        // With the revamp enabled, the separate IRL router shows the broadcast and no
        // BroadcastFragment is added here. The activity's width callback and its isIrlStreaming
        // check then never match.
        if (mobileBroadcastingExperiment.isIrlRevampEnabled()) {
            irlBroadcastRouter.showIrlBroadcast(activity, true)
        } else {
            fragmentRouter.addDefaultFragmentWithoutBackStack(
                activity,
                BroadcastFragment(),
                "BroadcastFragmentTag"
            )
        }
    }

    private fun routeToIrlBroadcastModePreRequisites() {
        // "PreBroadcastFragmentTag" must match the tag BroadcastActivity uses to find this page
        // and forward permission results to it.
        fragmentRouter.addDefaultFragmentWithoutBackStack(
            activity,
            PreBroadcastFragment(),
            "PreBroadcastFragmentTag"
        )
    }

    private fun irlBroadcastModePreRequisitesRequired(): Boolean =
        broadcastPermissionHelper.shouldShowPreBroadcastFragment()
}
