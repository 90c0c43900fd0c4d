package tv.twitch.android.settings.connections

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.settings.R

/**
 * Builds the dialogs of the connections screen.
 */
class ConnectionsDialogFactory @Inject constructor(private val activity: FragmentActivity) {

    /** Asks to confirm a disconnection; [onConfirm] runs only when the user confirms. */
    fun createDisconnectConfirmationDialog(message: String, onConfirm: () -> Unit): AlertDialog {
        return AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
