/*
 * Holds the result of requesting a ritual token; here the fields are named ritualToken and error.
 */
package tv.twitch.android.models.rituals

data class RequestRitualTokenResponse (
    val ritualToken: RitualTokenModel?,
    val error: RequestRitualTokenErrorCode?
) {

    enum class RequestRitualTokenErrorCode {
        TOKEN_NOT_AVAILABLE,
        TOKEN_NOT_FOUND,
        UNKNOWN
    }

}
