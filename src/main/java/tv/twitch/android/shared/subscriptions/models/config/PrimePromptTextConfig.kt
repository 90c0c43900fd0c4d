/*
 * Describes the Prime prompt as one of three closed cases: icon on the left with caller styling,
 * icon on the right with fixed styling, or hidden.
 */
package tv.twitch.android.shared.subscriptions.models.config

import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.StringResource

/**
 * Icon, text, font, color and top margin of the Prime prompt.
 */
sealed class PrimePromptTextConfig(
    val primePromptIcon: Int?,
    open val primePromptStringRes: StringResource?,
    open val primePromptFontRes: Int?,
    open val primePromptColorRes: Int?,
    open val topMarginRes: Int?,
    open val primePromptIconAlignLeft: Boolean
) {
    /**
     * The caller sets text, font, color and margin; the icon and left alignment are fixed.
     */
    data class ShowWithIconOnLeft(
        override val primePromptStringRes: StringResource?,
        override val primePromptFontRes: Int?,
        override val primePromptColorRes: Int?,
        override val topMarginRes: Int?
    ) : PrimePromptTextConfig(
        R.drawable.ic_prime_blue,
        primePromptStringRes,
        primePromptFontRes,
        primePromptColorRes,
        topMarginRes,
        true
    )

    /**
     * Only the text varies; font, color and top margin are fixed resources.
     */
    data class ShowWithIconOnRight(
        override val primePromptStringRes: StringResource?
    ) : PrimePromptTextConfig(
        R.drawable.ic_prime_blue,
        primePromptStringRes,
        R.font.roobert_semibold,
        R.color.text_base,
        R.dimen.default_margin_double,
        false
    )

    /**
     * All resources are null, yet the alignment flag stays true.
     */
    object Hide : PrimePromptTextConfig(
        null,
        null,
        null,
        null,
        null,
        true
    )
}
