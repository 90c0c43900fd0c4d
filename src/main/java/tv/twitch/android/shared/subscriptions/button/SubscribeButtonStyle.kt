/*
 * Defines the visual variants of the subscribe button: each constant pairs a background resource,
 * a text color selector, a font size and icon rules that SubscribeButtonViewDelegate.render
 * applies together.
 */
package tv.twitch.android.shared.subscriptions.button

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import tv.twitch.android.core.resources.R

enum class SubscribeButtonStyle(
    val backgroundResId: Int,
    @ColorRes val textColorResId: Int,
    @DimenRes val textFontSizeId: Int,
    val setIconVisible: Boolean,
    val useStyleIconVisibility: Boolean = false,
) {
    Default(R.drawable.subscribe_button_default_background_selector, R.color.subscribe_button_default_color_selector, R.dimen.font_small, true),
    DefaultNoIcon(R.drawable.subscribe_button_default_background_selector, R.color.subscribe_button_default_color_selector, R.dimen.font_small, false),
    LightWithIcon(R.color.transparent, R.color.text_link, R.dimen.font_title,true),
    LightNoIcon(R.color.transparent, R.color.text_link, R.dimen.font_title, false),
    /**
     * Only this constant sets useStyleIconVisibility, so render keeps the icon hidden even when
     * the state shows the star, while LightNoIcon still shows it then.
     */
    LightForceNoIcon(R.color.transparent, R.color.text_link, R.dimen.font_title,false, useStyleIconVisibility = true),
    Overlay(R.drawable.secondary_button_overlay_bg, R.color.white, R.dimen.font_small, true),
}
