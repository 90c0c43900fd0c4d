/*
 * Opens the debug dialogs. The experiment dialog is shown through the fragment router, while the
 * Spade dialog is a plain AlertDialog built here from a layout, with its switches bound directly
 * to SpadeDebugManager.
 */
package tv.twitch.android.shared.inspection

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.InspectionRouter
import tv.twitch.android.shared.analytics.SpadeDebugManager

class InspectionRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val spadeDebugManager: SpadeDebugManager
) : InspectionRouter {
    override fun showExperimentDebugDialog(activity: FragmentActivity) {
        ExperimentDebugDialogFragment.show(fragmentRouter, activity)
    }

    /**
     * The Spade debug switches (cache the events, print them to the console) and the cached
     * events, newest first, as they were when the dialog opened.
     */
    override fun showSpadeDebugDialog(activity: FragmentActivity) {
        // Inflated with no parent because the AlertDialog takes the view through setView.
        val view = LayoutInflater.from(activity).inflate(R.layout.spade_tracking_dialog, null)
        // Each switch starts from the manager's current value and writes back on every toggle, so
        // changes apply at once, without pressing OK.
        view.findViewById<SwitchCompat>(R.id.spade_debug_enabled).apply {
            isChecked = spadeDebugManager.debugCacheEnabled
            setOnCheckedChangeListener { _, checked -> spadeDebugManager.debugCacheEnabled = checked }
        }
        view.findViewById<SwitchCompat>(R.id.spade_print_events_to_console_switch).apply {
            isChecked = spadeDebugManager.prettyPrintEventsToConsole
            setOnCheckedChangeListener { _, checked -> spadeDebugManager.prettyPrintEventsToConsole = checked }
        }
        // asReversed gives the cache in reverse order, and each entry's toString(2) is joined with
        // a blank line between entries.
        view.findViewById<TextView>(R.id.detail_text_view).text =
            spadeDebugManager.getDebugCache().asReversed().joinToString("\n\n") { it.toString(2) }
        // OK has no listener, so it only closes the dialog.
        AlertDialog.Builder(activity)
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
