package tv.twitch.android.models.dialog

/**
 * A view (usually a dialog) that button handlers can close.
 */
interface IDismissableView {
    fun dismiss()
}
