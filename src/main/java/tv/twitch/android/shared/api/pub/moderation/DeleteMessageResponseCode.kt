package tv.twitch.android.shared.api.pub.moderation

/**
 * Enum of possible responses from deleting a message from a channel.
 */
enum class DeleteMessageResponseCode {
    /**
     * The request succeeded.
     */
    SUCCESS,

    /**
     * The request failed, but the specific reason was unknown.
     */
    UNKNOWN,

    /**
     * User does not have permissions to delete messages.
     */
    FORBIDDEN,

    /**
     * Message sender was the broadcaster.
     */
    TARGET_IS_BROADCASTER,

    /**
     * Message sender was a channel moderator.
     */
    TARGET_IS_MODERATOR
}
