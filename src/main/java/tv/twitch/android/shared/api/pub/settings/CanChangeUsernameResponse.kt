/*
 * Models a username-change eligibility check: either allowed, or refused together with a date.
 */
package tv.twitch.android.shared.api.pub.settings

import java.util.Date

sealed class CanChangeUsernameResponse {
    data class CannotChangeUsername(val eligibleDate: Date) : CanChangeUsernameResponse()
    object CanChangeUsername : CanChangeUsernameResponse()
}
