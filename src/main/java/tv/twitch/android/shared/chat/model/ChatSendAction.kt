/*
 * Lists the two ways a chat send is triggered, each with its tracking string.
 */
package tv.twitch.android.shared.chat.model

enum class ChatSendAction(val trackingName: String) {
    CLICK("click"),
    RETURN("return"),
}
