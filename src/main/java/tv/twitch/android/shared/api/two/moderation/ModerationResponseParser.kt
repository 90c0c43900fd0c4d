/*
 * Each method is a pure one-to-one mapping for one moderation operation: ban, unban, message
 * delete, mod and unmod. The class keeps no state, so its methods can be called in any order.
 */
package tv.twitch.android.shared.api.two.moderation

import javax.inject.Inject
import tv.twitch.android.shared.api.pub.moderation.BanUserResponseCode
import tv.twitch.android.shared.api.pub.moderation.DeleteMessageResponseCode
import tv.twitch.android.shared.api.pub.moderation.ModUserResponseCode
import tv.twitch.android.shared.api.pub.moderation.UnbanOrUntimeoutUserResponseCode
import tv.twitch.android.shared.api.pub.moderation.UnmodUserResponseCode
import tv.twitch.gql.type.BanUserFromChatRoomErrorCode
import tv.twitch.gql.type.DeleteChatMessageStatusCode
import tv.twitch.gql.type.ModUserErrorCode
import tv.twitch.gql.type.UnbanUserFromChatRoomErrorCode
import tv.twitch.gql.type.UnmodUserErrorCode

/**
 * Maps the server's moderation error codes to the app's response codes. Codes the app has no
 * entry for (conflicts, rate limits, new server values) are UNKNOWN.
 */
class ModerationResponseParser @Inject constructor() {

    /**
     * Eleven ban codes keep their meaning. For example, TARGET_ALREADY_BANNED stays apart from
     * FORBIDDEN, so callers can tell an existing ban from a missing permission.
     */
    fun parseBanUserError(code: BanUserFromChatRoomErrorCode): BanUserResponseCode = when (code) {
        BanUserFromChatRoomErrorCode.FORBIDDEN -> BanUserResponseCode.FORBIDDEN
        BanUserFromChatRoomErrorCode.TARGET_NOT_FOUND -> BanUserResponseCode.TARGET_NOT_FOUND
        BanUserFromChatRoomErrorCode.TARGET_IS_SELF -> BanUserResponseCode.TARGET_IS_SELF
        BanUserFromChatRoomErrorCode.TARGET_IS_ANONYMOUS -> BanUserResponseCode.TARGET_IS_ANONYMOUS
        BanUserFromChatRoomErrorCode.TARGET_IS_MOD -> BanUserResponseCode.TARGET_IS_MOD
        BanUserFromChatRoomErrorCode.TARGET_IS_BROADCASTER -> BanUserResponseCode.TARGET_IS_BROADCASTER
        BanUserFromChatRoomErrorCode.TARGET_IS_STAFF -> BanUserResponseCode.TARGET_IS_STAFF
        BanUserFromChatRoomErrorCode.TARGET_IS_ADMIN -> BanUserResponseCode.TARGET_IS_ADMIN
        BanUserFromChatRoomErrorCode.TARGET_IS_GLOBAL_MOD -> BanUserResponseCode.TARGET_IS_GLOBAL_MOD
        BanUserFromChatRoomErrorCode.TARGET_ALREADY_BANNED -> BanUserResponseCode.TARGET_ALREADY_BANNED
        BanUserFromChatRoomErrorCode.DURATION_INVALID -> BanUserResponseCode.DURATION_INVALID
        else -> BanUserResponseCode.UNKNOWN
    }

    /**
     * The result type is shared by unban and untimeout. Only three codes are named, with
     * TARGET_NOT_BANNED for a user who has no ban to lift.
     */
    fun parseUnbanUserError(code: UnbanUserFromChatRoomErrorCode): UnbanOrUntimeoutUserResponseCode = when (code) {
        UnbanUserFromChatRoomErrorCode.FORBIDDEN -> UnbanOrUntimeoutUserResponseCode.FORBIDDEN
        UnbanUserFromChatRoomErrorCode.TARGET_NOT_FOUND -> UnbanOrUntimeoutUserResponseCode.TARGET_NOT_FOUND
        UnbanUserFromChatRoomErrorCode.TARGET_NOT_BANNED -> UnbanOrUntimeoutUserResponseCode.TARGET_NOT_BANNED
        else -> UnbanOrUntimeoutUserResponseCode.UNKNOWN
    }

    /**
     * SUCCESS_STAFF is a delete done with staff rights: still a success.
     */
    fun parseDeleteChatMessageStatus(code: DeleteChatMessageStatusCode): DeleteMessageResponseCode = when (code) {
        // Both success codes collapse into one app code, so callers cannot tell a staff delete
        // from an ordinary one.
        DeleteChatMessageStatusCode.SUCCESS, DeleteChatMessageStatusCode.SUCCESS_STAFF -> DeleteMessageResponseCode.SUCCESS
        DeleteChatMessageStatusCode.FORBIDDEN -> DeleteMessageResponseCode.FORBIDDEN
        DeleteChatMessageStatusCode.TARGET_IS_BROADCASTER -> DeleteMessageResponseCode.TARGET_IS_BROADCASTER
        DeleteChatMessageStatusCode.TARGET_IS_MODERATOR -> DeleteMessageResponseCode.TARGET_IS_MODERATOR
        else -> DeleteMessageResponseCode.UNKNOWN
    }

    /**
     * CHANNEL_NOT_FOUND and TARGET_IS_CHAT_BANNED are kept apart from TARGET_NOT_FOUND, so each of
     * these failures reads differently to the caller.
     */
    fun parseModUserError(code: ModUserErrorCode): ModUserResponseCode = when (code) {
        ModUserErrorCode.FORBIDDEN -> ModUserResponseCode.FORBIDDEN
        ModUserErrorCode.TARGET_NOT_FOUND -> ModUserResponseCode.TARGET_NOT_FOUND
        ModUserErrorCode.CHANNEL_NOT_FOUND -> ModUserResponseCode.CHANNEL_NOT_FOUND
        ModUserErrorCode.TARGET_IS_CHAT_BANNED -> ModUserResponseCode.TARGET_IS_CHAT_BANNED
        ModUserErrorCode.TARGET_ALREADY_MOD -> ModUserResponseCode.TARGET_ALREADY_MOD
        else -> ModUserResponseCode.UNKNOWN
    }

    /**
     * This follows the mod mapping, with TARGET_NOT_MOD in place of the already-mod and
     * chat-banned cases.
     */
    fun parseUnmodUserError(code: UnmodUserErrorCode): UnmodUserResponseCode = when (code) {
        UnmodUserErrorCode.FORBIDDEN -> UnmodUserResponseCode.FORBIDDEN
        UnmodUserErrorCode.TARGET_NOT_FOUND -> UnmodUserResponseCode.TARGET_NOT_FOUND
        UnmodUserErrorCode.CHANNEL_NOT_FOUND -> UnmodUserResponseCode.CHANNEL_NOT_FOUND
        UnmodUserErrorCode.TARGET_NOT_MOD -> UnmodUserResponseCode.TARGET_NOT_MOD
        else -> UnmodUserResponseCode.UNKNOWN
    }
}
