/*
 * Bundles a password with the account's email and username for a strength check.
 */
package tv.twitch.android.models.security

import androidx.annotation.Keep

@Keep
data class PasswordStrengthRequestInfoModel(
    val password: String,
    val email: String,
    val username: String
)
