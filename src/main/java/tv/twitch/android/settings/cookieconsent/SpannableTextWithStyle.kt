/*
 * Pairs a piece of text with the style resource to apply to it.
 */
package tv.twitch.android.settings.cookieconsent

import androidx.annotation.StyleRes

internal data class SpannableTextWithStyle(
    val text: CharSequence,
    @StyleRes
    val styleResId: Int
)
