package tv.twitch.android.core.fragments

/**
 * Lets a presenter close the dialog that hosts it.
 */
interface DialogDismissDelegate {
    fun dismiss()
}
