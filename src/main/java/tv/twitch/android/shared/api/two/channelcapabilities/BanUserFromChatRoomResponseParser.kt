/*
 * Converts the result of the ban-from-chat-room GraphQL mutation into the app's own ban response
 * type, translating each generated error code into the app's error code enum. A missing mutation
 * payload gives a null response. Otherwise the response wraps a code that is null when the server
 * sent no error code.
 */
package tv.twitch.android.shared.api.two.channelcapabilities

import javax.inject.Inject

import tv.twitch.android.shared.chomments.pub.BanUserFromChatRoomErrorCode
import tv.twitch.android.shared.chomments.pub.BanUserFromChatRoomResponse
import tv.twitch.gql.BanUserFromChatRoomMutation
import tv.twitch.gql.type.BanUserFromChatRoomErrorCode as GqlBanUserFromChatRoomErrorCode

class BanUserFromChatRoomResponseParser @Inject constructor() {
    fun parseBanUserFromChatRoomResponse(data: BanUserFromChatRoomMutation.Data): BanUserFromChatRoomResponse? {
        // When the mutation field itself is null there is nothing to wrap, so the caller receives
        // null rather than a response with a null code.
        val rawResponse = data.banUserFromChatRoom ?: return null
        // Because this `when` is an expression over a nullable enum, it must cover every generated
        // constant plus null, so a new server-side constant stops compilation until it is mapped
        // here.
        val code: BanUserFromChatRoomErrorCode? = when (rawResponse.error?.code) {
            GqlBanUserFromChatRoomErrorCode.FORBIDDEN -> { BanUserFromChatRoomErrorCode.FORBIDDEN }
            GqlBanUserFromChatRoomErrorCode.TARGET_NOT_FOUND -> { BanUserFromChatRoomErrorCode.TARGET_NOT_FOUND }
            GqlBanUserFromChatRoomErrorCode.TARGET_IS_SELF -> { BanUserFromChatRoomErrorCode.TARGET_IS_SELF }
            GqlBanUserFromChatRoomErrorCode.TARGET_IS_ANONYMOUS -> {BanUserFromChatRoomErrorCode.TARGET_IS_ANONYMOUS }
            GqlBanUserFromChatRoomErrorCode.TARGET_IS_MOD -> { BanUserFromChatRoomErrorCode.TARGET_IS_MOD }
            GqlBanUserFromChatRoomErrorCode.TARGET_IS_VIP -> { BanUserFromChatRoomErrorCode.UNKNOWN }
            GqlBanUserFromChatRoomErrorCode.TARGET_IS_BROADCASTER -> { BanUserFromChatRoomErrorCode.TARGET_IS_BROADCASTER }
            GqlBanUserFromChatRoomErrorCode.TARGET_IS_STAFF -> { BanUserFromChatRoomErrorCode.TARGET_IS_STAFF }
            GqlBanUserFromChatRoomErrorCode.TARGET_IS_ADMIN -> { BanUserFromChatRoomErrorCode.TARGET_IS_ADMIN }
            GqlBanUserFromChatRoomErrorCode.TARGET_IS_GLOBAL_MOD -> { BanUserFromChatRoomErrorCode.TARGET_IS_GLOBAL_MOD }
            GqlBanUserFromChatRoomErrorCode.TARGET_ALREADY_BANNED -> { BanUserFromChatRoomErrorCode.TARGET_ALREADY_BANNED }
            GqlBanUserFromChatRoomErrorCode.DURATION_INVALID -> { BanUserFromChatRoomErrorCode.DURATION_INVALID }
            GqlBanUserFromChatRoomErrorCode.CONFLICT_OPERATION -> { BanUserFromChatRoomErrorCode.CONFLICT_OPERATION }
            GqlBanUserFromChatRoomErrorCode.RATE_EXCEEDED -> { BanUserFromChatRoomErrorCode.RATE_EXCEEDED }
            // UNKNOWN__ is the generated catch-all for server values this client's schema does not
            // know, so newer codes land on UNKNOWN.
            GqlBanUserFromChatRoomErrorCode.UNKNOWN__ -> BanUserFromChatRoomErrorCode.UNKNOWN
            // Either no error object or an error without a code reaches this branch, giving a
            // response whose code is null.
            null -> null
        }

        return BanUserFromChatRoomResponse(code)
    }
}
