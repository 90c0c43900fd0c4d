package tv.twitch.android.shared.chat.chatuserdialog

/**
 * Hears the chat user card closing after a request, and whether that request changed the user's
 * moderator status or followed the account's deletion.
 */
interface ChatUserDialogDismissedListener {
    fun onDismissed(didChangeModerator: Boolean, accountDeleted: Boolean)
}
