/*
 * Injectable wrapper around the static DiscardChangesAlertDialog.show, passing the activity and
 * listener straight through.
 */
package tv.twitch.android.settings

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.settings.editprofile.DiscardChangesAlertDialog

class DiscardDialogRouter @Inject constructor() {
    fun showDiscardDialog(
        activity: FragmentActivity,
        discardListener: DiscardChangesAlertDialog.DiscardListener
    ) {
        DiscardChangesAlertDialog.show(activity, discardListener)
    }
}
