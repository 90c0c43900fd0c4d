/*
 * Converts GraphQL results for ritual token operations into app-side response models. The dismiss,
 * redeem and request parsers each read an optional token fragment and an optional error code, and
 * build a response from both. The list parser collects the current user's tokens. Every token
 * fragment goes through one shared mapper, which copies the ids, passes the expiry through the
 * injected date utility and translates the type and status enums. Each enum translator maps null
 * to null and the GraphQL UNKNOWN__ constant to the model's UNKNOWN.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.rituals.DismissRitualTokenResponse
import tv.twitch.android.models.rituals.ListRitualTokensResponse
import tv.twitch.android.models.rituals.RedeemRitualTokenResponse
import tv.twitch.android.models.rituals.RequestRitualTokenResponse
import tv.twitch.android.models.rituals.RitualTokenModel
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.DismissRitualTokenMutation
import tv.twitch.gql.ListRitualTokensQuery
import tv.twitch.gql.RedeemRitualTokenMutation
import tv.twitch.gql.RequestRitualTokenMutation
import tv.twitch.gql.fragment.RitualTokenFragment
import tv.twitch.gql.type.DismissRitualTokenErrorCode
import tv.twitch.gql.type.RedeemRitualTokenErrorCode
import tv.twitch.gql.type.RequestRitualTokenErrorCode
import tv.twitch.gql.type.RitualTokenStatus
import tv.twitch.gql.type.RitualTokenType

class RitualModelParser @Inject constructor(private val coreDateUtil: CoreDateUtil) {
    /**
     * A response is always returned. A missing payload, token or error simply leaves that field
     * null.
     */
    fun parseDismissRitualTokenResponse(data: DismissRitualTokenMutation.Data): DismissRitualTokenResponse {
        return DismissRitualTokenResponse(
            parseRitualTokenModel(data.dismissRitualToken?.token?.ritualTokenFragment),
            getDismissRitualTokenErrorCode(data.dismissRitualToken?.error?.code)
        )
    }

    fun parseListRitualTokensResponse(data: ListRitualTokensQuery.Data): ListRitualTokensResponse? {
        // Returns null when user, self or the token list is missing, but an empty server list
        // still yields a response with an empty list. A token whose fragment is null maps to null
        // and is dropped by filterNotNull, so 3 tokens with one null fragment give 2 models.
        return data.user?.self?.ritualTokens?.map {
            parseRitualTokenModel(it.ritualTokenFragment)
        }?.filterNotNull()?.let {
            ListRitualTokensResponse(it)
        }
    }

    /**
     * Follows the same shape as the dismiss parser: absent parts become null fields rather than
     * causing an exception.
     */
    fun parseRedeemRitualTokenResponse(data: RedeemRitualTokenMutation.Data): RedeemRitualTokenResponse {
        return RedeemRitualTokenResponse(
            parseRitualTokenModel(data.redeemRitualToken?.token?.ritualTokenFragment),
            getRedeemRitualTokenErrorCode(data.redeemRitualToken?.error?.code)
        )
    }

    fun parseRequestRitualTokenResponse(data: RequestRitualTokenMutation.Data): RequestRitualTokenResponse {
        return RequestRitualTokenResponse(
            parseRitualTokenModel(data.requestRitualToken?.token?.ritualTokenFragment),
            getRequestRitualTokenErrorCode(data.requestRitualToken?.error?.code)
        )
    }

    /**
     * Returns null only when the fragment itself is null. Within a present fragment, a missing
     * channel or expiry leaves just that field null, and a null expiry is never passed to the date
     * utility.
     */
    private fun parseRitualTokenModel(fragment: RitualTokenFragment?): RitualTokenModel? {
        return fragment?.let {
            RitualTokenModel(
                id = it.id,
                type = getTokenType(it.type),
                status = getTokenStatus(it.status),
                channelId = it.channel?.id,
                expiresAt = it.expiresAt?.let {expiresAt ->
                    coreDateUtil.getStandardizeDateString(expiresAt)
                }
            )
        }
    }

    /**
     * The when has no else branch, so it must cover every constant of the generated GraphQL enum.
     * Any constant added there stops compilation until it is mapped.
     */
    private fun getTokenType(type: RitualTokenType?): RitualTokenModel.RitualTokenType? {
        return when (type) {
            null -> null
            RitualTokenType.NEW_CHATTER ->
                RitualTokenModel.RitualTokenType.NEW_CHATTER
            RitualTokenType.UNKNOWN__ ->
                RitualTokenModel.RitualTokenType.UNKNOWN
        }
    }

    /**
     * The five GraphQL statuses map one-to-one, and only UNKNOWN__ is renamed.
     */
    private fun getTokenStatus(status: RitualTokenStatus?): RitualTokenModel.RitualTokenStatus? {
        return when (status) {
            null -> null
            RitualTokenStatus.ELIGIBLE ->
                RitualTokenModel.RitualTokenStatus.ELIGIBLE
            RitualTokenStatus.AVAILABLE ->
                RitualTokenModel.RitualTokenStatus.AVAILABLE
            RitualTokenStatus.DISMISSED ->
                RitualTokenModel.RitualTokenStatus.DISMISSED
            RitualTokenStatus.REDEEMED ->
                RitualTokenModel.RitualTokenStatus.REDEEMED
            RitualTokenStatus.UNKNOWN__ ->
                RitualTokenModel.RitualTokenStatus.UNKNOWN
        }
    }

    /**
     * Each error code keeps its name, except UNKNOWN__, which becomes UNKNOWN. A null code,
     * including one from a missing error object, stays null.
     */
    private fun getDismissRitualTokenErrorCode(code: DismissRitualTokenErrorCode?): DismissRitualTokenResponse.DismissRitualTokenErrorCode? {
        return when (code) {
            null -> null
            DismissRitualTokenErrorCode.TOKEN_NOT_AVAILABLE ->
                DismissRitualTokenResponse.DismissRitualTokenErrorCode.TOKEN_NOT_AVAILABLE
            DismissRitualTokenErrorCode.TOKEN_NOT_FOUND ->
                DismissRitualTokenResponse.DismissRitualTokenErrorCode.TOKEN_NOT_FOUND
            DismissRitualTokenErrorCode.UNKNOWN__ ->
                DismissRitualTokenResponse.DismissRitualTokenErrorCode.UNKNOWN
        }
    }

    /**
     * Redeem adds four codes beyond the token ones: follower-only and subscriber-only chat
     * enforcement, and the user being banned or timed out. Each maps to the model constant of the
     * same name.
     */
    private fun getRedeemRitualTokenErrorCode(code: RedeemRitualTokenErrorCode?): RedeemRitualTokenResponse.RedeemRitualTokenErrorCode? {
        return when (code) {
            null -> null
            RedeemRitualTokenErrorCode.TOKEN_NOT_AVAILABLE ->
                RedeemRitualTokenResponse.RedeemRitualTokenErrorCode.TOKEN_NOT_AVAILABLE
            RedeemRitualTokenErrorCode.TOKEN_NOT_FOUND ->
                RedeemRitualTokenResponse.RedeemRitualTokenErrorCode.TOKEN_NOT_FOUND
            RedeemRitualTokenErrorCode.FOLLOWER_ONLY_MODE_ENFORCEMENT_FAILED ->
                RedeemRitualTokenResponse.RedeemRitualTokenErrorCode.FOLLOWER_ONLY_MODE_ENFORCEMENT_FAILED
            RedeemRitualTokenErrorCode.SUB_ONLY_MODE_ENFORCEMENT_FAILED ->
                RedeemRitualTokenResponse.RedeemRitualTokenErrorCode.SUB_ONLY_MODE_ENFORCEMENT_FAILED
            RedeemRitualTokenErrorCode.USER_CHAT_BANNED ->
                RedeemRitualTokenResponse.RedeemRitualTokenErrorCode.USER_CHAT_BANNED
            RedeemRitualTokenErrorCode.USER_CHAT_TIMED_OUT ->
                RedeemRitualTokenResponse.RedeemRitualTokenErrorCode.USER_CHAT_TIMED_OUT
            RedeemRitualTokenErrorCode.UNKNOWN__ ->
                RedeemRitualTokenResponse.RedeemRitualTokenErrorCode.UNKNOWN
        }
    }

    private fun getRequestRitualTokenErrorCode(code: RequestRitualTokenErrorCode?): RequestRitualTokenResponse.RequestRitualTokenErrorCode? {
        return when (code) {
            null -> null
            RequestRitualTokenErrorCode.TOKEN_NOT_AVAILABLE ->
                RequestRitualTokenResponse.RequestRitualTokenErrorCode.TOKEN_NOT_AVAILABLE
            RequestRitualTokenErrorCode.TOKEN_NOT_FOUND ->
                RequestRitualTokenResponse.RequestRitualTokenErrorCode.TOKEN_NOT_FOUND
            RequestRitualTokenErrorCode.UNKNOWN__ ->
                RequestRitualTokenResponse.RequestRitualTokenErrorCode.UNKNOWN
        }
    }
}
