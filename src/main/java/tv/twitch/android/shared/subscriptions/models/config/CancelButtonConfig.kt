/*
 * Chooses a cancel button's text, background and text colour resources. Show derives the drawable
 * and colour from isOverlay, while Hide leaves all three null.
 */
package tv.twitch.android.shared.subscriptions.models.config

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tv.twitch.android.core.resources.R

sealed class CancelButtonConfig(
    open @get:StringRes val cancelButtonStringResId: Int?,
    @DrawableRes val backgroundResId: Int?,
    @ColorRes val textColorResId: Int?
) {

    /**
     * isOverlay is private and only picks resources. For example, true gives primary_button_bg
     * with hinted_grey_14, and false gives secondary_button_bg with secondary_button_text_colors.
     */
    data class Show(
        override @get:StringRes val cancelButtonStringResId: Int?,
        private val isOverlay: Boolean
    ) : CancelButtonConfig(
        cancelButtonStringResId,
        if (isOverlay) R.drawable.primary_button_bg else R.drawable.secondary_button_bg,
        if (isOverlay) R.color.hinted_grey_14 else R.color.secondary_button_text_colors
    )

    object Hide : CancelButtonConfig(null, null, null)
}
