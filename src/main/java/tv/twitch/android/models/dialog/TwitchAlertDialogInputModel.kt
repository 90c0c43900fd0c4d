package tv.twitch.android.models.dialog

import android.text.InputType

/**
 * Defaults give single-line plain text input, so only hintText is required.
 */
data class TwitchAlertDialogInputModel(
    val hintText: String,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val maxLines: Int = 1
)
