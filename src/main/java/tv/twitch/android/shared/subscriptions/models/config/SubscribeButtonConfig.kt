/*
 * Describes the subscribe button as hidden or shown, with the shown case split by whether an icon
 * appears, which also picks its top margin.
 */
package tv.twitch.android.shared.subscriptions.models.config

import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.StringResource

sealed class SubscribeButtonConfig(
    open val subscribeButtonText: StringResource?,
    open val showIcon: Boolean,
    open val topMarginResId: Int?
) {
    object Hide : SubscribeButtonConfig(null, false, null)
    sealed class Show(
        subscribeButtonText: StringResource?,
        override val showIcon: Boolean,
        override val topMarginResId: Int?
    ) : SubscribeButtonConfig(
        subscribeButtonText, showIcon, topMarginResId
    ) {
        /**
         * The icon is on and the top margin is always the double margin; only the text varies.
         */
        data class WithIcon(override val subscribeButtonText: StringResource?) : Show(
            subscribeButtonText,
            true,
            R.dimen.default_margin_double
        )

        /**
         * The top margin follows primeNotVisible: true gives the half margin, false gives the same
         * double margin that WithIcon uses.
         */
        data class NoIcon(
            override val subscribeButtonText: StringResource?,
            val primeNotVisible: Boolean
        ) : Show(
            subscribeButtonText,
            false,
            if (primeNotVisible) R.dimen.default_margin_half else R.dimen.default_margin_double
        )
    }
}
