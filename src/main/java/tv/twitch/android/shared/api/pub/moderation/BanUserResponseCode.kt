package tv.twitch.android.shared.api.pub.moderation

/**
 * Enum of possible responses from banning a user from a channel.
 */
enum class BanUserResponseCode {
    /**
     * The request succeeded.
     */
    SUCCESS,

    /**
     * The request failed, but the specific reason is unknown.
     */
    UNKNOWN,

    /**
     * The current user does not have permission to ban users from the specific channel.
     */
    FORBIDDEN,

    /**
     * Target not found.
     */
    TARGET_NOT_FOUND,

    /**
     * Target ended up being the current user.
     */
    TARGET_IS_SELF,

    /**
     * Target ended up being an anonymous user.
     */
    TARGET_IS_ANONYMOUS,

    /**
     * Target ended up being a mod.
     */
    TARGET_IS_MOD,

    /**
     * Target ended up being the broadcaster.
     */
    TARGET_IS_BROADCASTER,

    /**
     * Target ended up being a Twitch staff member.
     */
    TARGET_IS_STAFF,

    /**
     * Target ended up being a site admin.
     */
    TARGET_IS_ADMIN,

    /**
     * Target ended up being a global mod.
     */
    TARGET_IS_GLOBAL_MOD,

    /**
     * Target ended up already banned by the channel.
     */
    TARGET_ALREADY_BANNED,

    /**
     * Ban duration is invalid.
     */
    DURATION_INVALID
}
