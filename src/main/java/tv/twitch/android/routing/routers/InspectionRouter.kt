/*
 * Declares two debug dialogs, for experiments and for Spade, each shown over an activity.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface InspectionRouter {
    fun showExperimentDebugDialog(activity: FragmentActivity)
    fun showSpadeDebugDialog(activity: FragmentActivity)
}
