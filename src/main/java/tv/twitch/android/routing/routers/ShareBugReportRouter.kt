/*
 * Declares two dialog calls, one for bug reports and one for heap dumps.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface ShareBugReportRouter {
    fun showBugReportDialog(activity: FragmentActivity)
    fun showHeapDumpDialog(activity: FragmentActivity)
}
