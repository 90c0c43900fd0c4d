/*
 * Bundles, for each follow and subscribe button style, a background drawable or color, a text
 * color, a font size dimension and whether the icon is shown.
 */
package tv.twitch.android.shared.subscriptions.button

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import tv.twitch.android.core.resources.R

enum class FollowSubButtonStyle(
    @DrawableRes val backgroundResId: Int,
    @ColorRes val textColorResId: Int,
    @DimenRes val textFontSizeId: Int,
    val setIconVisible: Boolean,
) {
    Default(
        backgroundResId = R.drawable.subscribe_button_default_background_selector,
        textColorResId = R.color.subscribe_button_default_color_selector,
        textFontSizeId = R.dimen.font_small,
        setIconVisible = true
    ),
    /**
     * Uses the same resources as Default, with the icon hidden.
     */
    DefaultNoIcon(
        backgroundResId = R.drawable.subscribe_button_default_background_selector,
        textColorResId = R.color.subscribe_button_default_color_selector,
        textFontSizeId = R.dimen.font_small,
        setIconVisible = false
    ),
    /**
     * Light styles use a transparent color as background and link-colored text at title font size.
     */
    LightWithIcon(
        backgroundResId = R.color.transparent,
        textColorResId = R.color.text_link,
        textFontSizeId = R.dimen.font_title,
        setIconVisible = true
    ),
    LightNoIcon(
        backgroundResId = R.color.transparent,
        textColorResId = R.color.text_link,
        textFontSizeId = R.dimen.font_title,
        setIconVisible = false
    ),

    /**
     * Carries exactly the same resources and flag as LightNoIcon, so the two differ only as enum
     * constants.
     */
    LightForceNoIcon(
        backgroundResId = R.color.transparent,
        textColorResId = R.color.text_link,
        textFontSizeId = R.dimen.font_title,
        setIconVisible = false
    )
}
