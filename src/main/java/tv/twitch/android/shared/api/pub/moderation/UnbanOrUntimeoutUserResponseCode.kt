package tv.twitch.android.shared.api.pub.moderation

/**
 * Enum of possible responses from untimeout or unbanning a user from a channel.
 */
enum class UnbanOrUntimeoutUserResponseCode {
    /**
     * The request succeeded.
     */
    SUCCESS,

    /**
     * The request failed, but the specific reason was unknown.
     */
    UNKNOWN,

    /**
     * User does not have permissions to unban users.
     */
    FORBIDDEN,

    /**
     * User not found.
     */
    TARGET_NOT_FOUND,

    /**
     * Target ended up not being banned.
     */
    TARGET_NOT_BANNED
}
