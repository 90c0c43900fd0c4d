/*
 * Turns the login rename status query result into either permission to change username now or the
 * formatted date from which it is allowed.
 */
package tv.twitch.android.shared.api.two.account

import javax.inject.Inject

import tv.twitch.android.shared.api.pub.settings.CanChangeUsernameResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.UserLoginRenameStatusQuery

class CanChangeUsernameResponseParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil
) {

    fun parseCanChangeUsernameResponse(responseData: UserLoginRenameStatusQuery.Data): CanChangeUsernameResponse? {
        val loginRenameStatus = responseData.currentUser?.loginRenameStatus
        // Only an explicit true counts; false, or a missing user or status, falls through to the
        // date check.
        if (loginRenameStatus?.isEligible == true) {
            return CanChangeUsernameResponse.CanChangeUsername
        }

        val eligibleDate = responseData.currentUser?.loginRenameStatus?.eligibleAt?.let {
            coreDateUtil.getStandardizeDateString(it)
        }
        // Returns null when the user is not eligible and no eligibleAt date is present.
        return eligibleDate?.let { CanChangeUsernameResponse.CannotChangeUsername(it) }
    }
}
