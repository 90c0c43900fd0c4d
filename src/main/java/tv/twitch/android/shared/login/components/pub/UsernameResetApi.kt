package tv.twitch.android.shared.login.components.pub

import io.reactivex.Single
import tv.twitch.android.shared.login.components.pub.models.UsernameResetChangeResponse

/**
 * Changes the username of an account with a username-reset token.
 */
interface UsernameResetApi {
    fun changeUserName(username: String, resetToken: String): Single<UsernameResetChangeResponse>
}
