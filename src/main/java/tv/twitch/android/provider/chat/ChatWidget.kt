package tv.twitch.android.provider.chat

/**
 * The widgets that can cover the chat.
 */
enum class ChatWidget {
    PRIVATE_CALLOUTS
}
