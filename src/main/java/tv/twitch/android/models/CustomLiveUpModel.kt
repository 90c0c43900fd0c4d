/*
 * A plain data holder for a flag and an optional message, which @Keep protects from removal or
 * renaming by code shrinking.
 */
package tv.twitch.android.models

import androidx.annotation.Keep

@Keep
data class CustomLiveUpModel(
    val isDefault: Boolean,
    val message: String?
)
