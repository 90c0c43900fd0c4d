/*
 * Either wraps a stored residence or signals that none is available.
 */
package tv.twitch.android.shared.api.pub.billing

sealed class UserResidenceResponse {
    data class Available(val userResidence: UserResidence) : UserResidenceResponse()
    object Unavailable : UserResidenceResponse()
}
