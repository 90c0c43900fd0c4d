package tv.twitch.android.settings.editprofile

import android.app.AlertDialog
import android.content.Context
import tv.twitch.android.core.strings.R

/**
 * Displays an alert dialog to the user informing them that they have unsaved changes.
 */
class DiscardChangesAlertDialog {
    interface DiscardListener {
        /**
         * Notifies the listener that changes should be discarded.
         */
        fun onDiscarded()
    }

    companion object {
        /**
         * Shows the dialog based on the given context and invokes the callback if the user discards changes.
         * @param context The context which will be used to create a dialog.
         * @param discardListener Called if the user confirms that they wish to discard changes.
         * @param discardMessage The message of the dialog to show. Defaults to @string/profile_edit_discard_warning
         */
        fun show(
            context: Context,
            discardListener: DiscardListener,
            discardMessage: Int = R.string.profile_edit_discard_warning) {
            // Only the positive button calls the listener. Cancel, back, or an outside touch just
            // close the dialog, so nothing is discarded. Button labels are resolved here, while
            // the message is passed as a resource id.
            AlertDialog.Builder(context)
                .setMessage(discardMessage)
                .setPositiveButton(context.getString(R.string.edit_profile_discard_confirm)) { _, _ -> discardListener.onDiscarded() }
                .setNegativeButton(context.getString(R.string.edit_profile_discard_cancel)) { _, _ -> }
                .show()
        }
    }
}
