/*
 * Holds the outcome of redeeming a ritual token: the token, or an error code explaining the
 * refusal.
 */
package tv.twitch.android.models.rituals

data class RedeemRitualTokenResponse (
    val token: RitualTokenModel?,
    val errorCode: RedeemRitualTokenErrorCode?
) {

    /**
     * Unlike the dismiss and request codes, this enum also covers chat restrictions: follower-only
     * mode, sub-only mode, bans and timeouts.
     */
    enum class RedeemRitualTokenErrorCode {
        TOKEN_NOT_AVAILABLE,
        TOKEN_NOT_FOUND,
        FOLLOWER_ONLY_MODE_ENFORCEMENT_FAILED,
        SUB_ONLY_MODE_ENFORCEMENT_FAILED,
        USER_CHAT_BANNED,
        USER_CHAT_TIMED_OUT,
        UNKNOWN
    }

}
