/*
 * Lists the actions the input's primary button can take, including no action at all.
 */
package tv.twitch.android.shared.chat.events

enum class PrimaryButtonAction {
    SEND,
    SEND_AND_SETTINGS,
    BITS_CANCEL,
    CHAT_SETTINGS,
    NO_ACTION
}
