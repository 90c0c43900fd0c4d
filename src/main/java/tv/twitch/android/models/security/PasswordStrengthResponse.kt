/*
 * Holds a password strength result, a numeric score and a validity flag, read by Gson.
 */
package tv.twitch.android.models.security

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PasswordStrengthResponse(
    @SerializedName("score")
    val score: Int,

    @SerializedName("isValid")
    val isValid: Boolean
)
