/*
 * Operations a chat message input host exposes: setting the hint, selection and text, and hiding
 * the keyboard, chat trays and drawers.
 */
package tv.twitch.android.shared.chat.messageinput

interface MessageInputHolder {
    fun setMessageInputHint(hintId: Int)

    fun setMessageInputSelection(selection: Int)

    fun clearMessageInputAndHideKeyboardAndChatTrays()

    fun hideKeyboardAndChatTrays()

    fun setMessageInputText(text: CharSequence?, selectText: Boolean)

    fun hideChatDrawers()
}
