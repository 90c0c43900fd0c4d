package tv.twitch.android.shared.api.pub.moderation

/**
 * Enum of possible responses from modding a user from a channel.
 */
enum class ModUserResponseCode {
    /**
     * The request succeeded.
     */
    SUCCESS,

    /**
     * The request failed, but the specific reason was unknown.
     */
    UNKNOWN,

    /**
     * User does not have permissions to mod users.
     */
    FORBIDDEN,

    /**
     * User not found.
     */
    TARGET_NOT_FOUND,

    /**
     * Channel not found.
     */
    CHANNEL_NOT_FOUND,

    /**
     * Target is chat banned.
     */
    TARGET_IS_CHAT_BANNED,

    /**
     * Target ended up already a mod of the channel.
     */
    TARGET_ALREADY_MOD
}
