/*
 * Carries the result of dismissing a ritual token: the updated token, or an error code.
 */
package tv.twitch.android.models.rituals

data class DismissRitualTokenResponse (
    val token: RitualTokenModel?,
    val errorCode: DismissRitualTokenErrorCode?
) {

    enum class DismissRitualTokenErrorCode {
        TOKEN_NOT_AVAILABLE,
        TOKEN_NOT_FOUND,
        UNKNOWN
    }

}
