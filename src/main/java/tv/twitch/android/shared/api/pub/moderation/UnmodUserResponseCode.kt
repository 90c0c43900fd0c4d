package tv.twitch.android.shared.api.pub.moderation

/**
 * Enum of possible responses from unmodding a user of a channel.
 */
enum class UnmodUserResponseCode {
    /**
     * The request succeeded.
     */
    SUCCESS,

    /**
     * The request failed, but the specific reason was unknown.
     */
    UNKNOWN,

    /**
     * User does not have permissions to unmod users.
     */
    FORBIDDEN,

    /**
     * Target not found.
     */
    TARGET_NOT_FOUND,

    /**
     * Channel not found.
     */
    CHANNEL_NOT_FOUND,

    /**
     * Target ended up not being a mod.
     */
    TARGET_NOT_MOD
}
