package tv.twitch.android.shared.api.pub.moderation

import io.reactivex.Single

/**
 * A successful Single can still carry a failure code, so callers must check for SUCCESS. Passing
 * no duration to banUserFromChannel bans rather than times out; the duration is a string, and an
 * invalid one is reported as DURATION_INVALID. unbanUserFromChannel also lifts timeouts, as its
 * result type shows. Each operation has its own code enum.
 */
interface ModerationApi {
    /**
     * Bans a user from chat in the given channel, optionally as a timeout with a duration.
     *
     * @param channelId - The channel id where the user is to be banned.
     * @param targetUserId - The user id of the target to be banned.
     * @param reason - The reason why this user was banned (optional).
     * @param duration - The duration of the timeout if applicable (optional).
     * @return The response code of the request.
     */
    fun banUserFromChannel(
        channelId: String,
        targetUserId: String,
        reason: String? = null,
        duration: String? = null
    ): Single<BanUserResponseCode>

    /**
     * Deletes a message in the given channel
     *
     * @param channelId - The channel id where the message is sent to be deleted
     * @param messageId - The message id of the message to delete
     *
     * @return The response code of the request.
     */
    fun deleteMessage(channelId: String, messageId: String): Single<DeleteMessageResponseCode>

    /**
     * Mods a user of a given channel.
     *
     * @param channelId - The channel id where the user will become a mod.
     * @param targetUserId - The user id of the target to be made a mod.
     *
     * @return The response code of the request.
     */
    fun modUser(channelId: String, targetUserId: String): Single<ModUserResponseCode>

    /**
     * Unbans a user from the given channel.
     *
     * @param channelId - The channel id where the user is to be unbanned.
     * @param targetUserId - The user id of the target to be unbanned.
     * @return The response code of the request.
     */
    fun unbanUserFromChannel(channelId: String, targetUserId: String): Single<UnbanOrUntimeoutUserResponseCode>

    /**
     * Unmods a user of a given channel.
     *
     * @param channelId - The channel id where the user will become unmodded.
     * @param targetUserId - The user id of the target to be unmodded.
     *
     * @return The response code of the request.
     */
    fun unmodUser(channelId: String, targetUserId: String): Single<UnmodUserResponseCode>
}
