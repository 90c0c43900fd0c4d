/*
 * Describes a dialog's text field: a hint plus input type, line limit and IME options, defaulting
 * to single-line plain text.
 */
package tv.twitch.android.models.dialog

import android.text.InputType
import android.view.inputmethod.EditorInfo

data class TwitchAlertDialogInputModel(
    val hintText: String,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val maxLines: Int = 1,
    val imeOptions: Int = EditorInfo.IME_NULL
)
