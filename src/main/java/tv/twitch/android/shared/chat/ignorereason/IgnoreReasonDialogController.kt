/*
 * Keeps the arguments of one ignore-reason dialog and passes them unchanged to
 * IgnoreReasonDialogFragment.showIgnoreReasonDialog whenever showDialog is called.
 */
package tv.twitch.android.shared.chat.ignorereason

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.routing.routers.IFragmentRouter

/**
 * Shows the ignore reason dialog for one chatter.
 */
class IgnoreReasonDialogController(
    private val fragmentRouter: IFragmentRouter,
    private val activity: FragmentActivity,
    private val displayName: String?,
    private val targetUsername: String?,
    private val targetUserId: Int,
    private val uiContextString: String
) {
    /**
     * Nothing is checked here; null names pass through as null.
     */
    fun showDialog() {
        IgnoreReasonDialogFragment.showIgnoreReasonDialog(fragmentRouter, activity, displayName, targetUsername, targetUserId, uiContextString)
    }
}
