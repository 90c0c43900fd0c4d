package tv.twitch.android.models.login

import androidx.annotation.Keep

/**
 * Body of a request for a two-factor code by SMS for the account being logged in to.
 */
@Keep
data class AuthyRequestModel(
    val username: String,
    val password: String
)
