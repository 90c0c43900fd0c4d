/*
 * Models the Prime subscription prompt as one sealed hierarchy. Each leaf fixes the prompt text
 * config, the toggle and link flags, the subscribed flag and the legacy fields. The single-month
 * legacy, multi-month redesigned and overlay families each pass false, null or
 * PrimePromptTextConfig.Hide to the base for the fields they don't vary. A top-level Hide sits
 * beside them. Within each family, the leaves mirror account states such as not connected,
 * connected and available, subscribed with Prime, and connected and used.
 */
package tv.twitch.android.shared.subscriptions.models.config

import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource

/**
 * Properties are open so each family can redeclare the ones it varies as constructor parameters
 * while passing fixed values for the rest.
 */
sealed class PrimeConfig(
    open val primePromptTextConfig: PrimePromptTextConfig,
    open val primePromptShowToggle: Boolean,
    open val primePromptEnableLink: Boolean,
    open val showSubscribedWithPrime: Boolean,
    open val showLegacySubWithPrime: Boolean,
    open val legacyPrimeNotYetAvailableStringRes: StringResource?
) {

    /**
     * The legacy family never shows prompt text, the toggle or the link. Only the subscribed flag,
     * the legacy-sub flag and the not-yet-available string vary.
     */
    sealed class SingleMonthLegacy(
        override val showSubscribedWithPrime: Boolean,
        override val showLegacySubWithPrime: Boolean,
        override val legacyPrimeNotYetAvailableStringRes: StringResource?
    ) : PrimeConfig(
        PrimePromptTextConfig.Hide,
        false,
        false,
        showSubscribedWithPrime,
        showLegacySubWithPrime,
        legacyPrimeNotYetAvailableStringRes
    ) {

        object ConnectedAndAvailable : SingleMonthLegacy(
            showSubscribedWithPrime = false,
            showLegacySubWithPrime = true,
            legacyPrimeNotYetAvailableStringRes = null,
        )

        /**
         * showLegacySubWithPrime follows primeLinkingEnabled. NotConnected(true) therefore carries
         * the same values as ConnectedAndAvailable, while NotConnected(false) has every flag
         * false.
         */
        data class NotConnected(val primeLinkingEnabled: Boolean) : SingleMonthLegacy(
            showSubscribedWithPrime = false,
            showLegacySubWithPrime = primeLinkingEnabled,
            legacyPrimeNotYetAvailableStringRes = null,
        )

        object SubscribedWithPrime : SingleMonthLegacy(
            showSubscribedWithPrime = true,
            showLegacySubWithPrime = false,
            legacyPrimeNotYetAvailableStringRes = null,
        )

        /**
         * The caller's string is the only non-null legacyPrimeNotYetAvailableStringRes in the
         * legacy family.
         */
        data class ConnectedAndUsed(val primeNotYetAvailableStringRes: StringResource) : SingleMonthLegacy(
            showSubscribedWithPrime = false,
            showLegacySubWithPrime = false,
            legacyPrimeNotYetAvailableStringRes = primeNotYetAvailableStringRes,
        )
    }

    /**
     * The redesigned family never uses the legacy fields: showLegacySubWithPrime is always false
     * and the legacy string is always null.
     */
    sealed class MultiMonthRedesigned(
        override val primePromptTextConfig: PrimePromptTextConfig,
        override val primePromptShowToggle: Boolean,
        override val primePromptEnableLink: Boolean,
        override val showSubscribedWithPrime: Boolean
    ) : PrimeConfig(
        primePromptTextConfig,
        primePromptShowToggle,
        primePromptEnableLink,
        showSubscribedWithPrime,
        false,
        null
    ) {

        /**
         * This is the only leaf in the whole hierarchy with primePromptShowToggle true, and its
         * prompt places the icon on the right.
         */
        object ConnectedAndAvailable : MultiMonthRedesigned(
            primePromptTextConfig = PrimePromptTextConfig.ShowWithIconOnRight(
                primePromptStringRes = StringResource.fromStringId(StringsR.string.prime_subscribe_use),
            ),
            primePromptShowToggle = true,
            primePromptEnableLink = false,
            showSubscribedWithPrime = false
        )

        /**
         * For example, NotConnected(true) shows a left-icon prompt and enables the link.
         * NotConnected(false) hides the prompt and disables the link, and the toggle stays off in
         * both cases.
         */
        data class NotConnected(val primeLinkingEnabled: Boolean) : MultiMonthRedesigned(
            primePromptTextConfig = if (primeLinkingEnabled) {
                PrimePromptTextConfig.ShowWithIconOnLeft(
                    primePromptStringRes = StringResource.fromStringId(StringsR.string.prime_subscribe_not_connected_prompt),
                    primePromptFontRes = R.font.roobert,
                    primePromptColorRes = R.color.text_base,
                    topMarginRes = R.dimen.default_margin_large
                )
            } else {
                PrimePromptTextConfig.Hide
            },
            primePromptShowToggle = false,
            primePromptEnableLink = primeLinkingEnabled,
            showSubscribedWithPrime = false,
        )

        object SubscribedWithPrime : MultiMonthRedesigned(
            primePromptTextConfig = PrimePromptTextConfig.Hide,
            primePromptShowToggle = false,
            primePromptEnableLink = false,
            showSubscribedWithPrime = true,
        )

        /**
         * Reuses NotConnected's left-icon font, colour and margin, but with the caller's string
         * and the link disabled.
         */
        data class ConnectedAndUsed(val primeNotYetAvailableStringRes: StringResource) : MultiMonthRedesigned(
            primePromptTextConfig = PrimePromptTextConfig.ShowWithIconOnLeft(
                primePromptStringRes = primeNotYetAvailableStringRes,
                primePromptFontRes = R.font.roobert,
                primePromptColorRes = R.color.text_base,
                topMarginRes = R.dimen.default_margin_large
            ),
            primePromptShowToggle = false,
            primePromptEnableLink = false,
            showSubscribedWithPrime = false,
        )
    }

    /**
     * Overlay leaves differ only in their prompt text config. Every flag is false and the legacy
     * string is null, and both leaves style the text with hinted_grey_14 and
     * button_corner_radius_none as the top margin.
     */
    sealed class Overlay(override val primePromptTextConfig: PrimePromptTextConfig) :
        PrimeConfig(
            primePromptTextConfig,
            false,
            false,
            false,
            false,
            null
        ) {

        data class ConnectedAndUsed(val primeNotYetAvailableStringRes: StringResource) : Overlay(
            primePromptTextConfig = PrimePromptTextConfig.ShowWithIconOnLeft(
                primePromptStringRes = primeNotYetAvailableStringRes,
                primePromptFontRes = R.font.roobert,
                primePromptColorRes = R.color.hinted_grey_14,
                topMarginRes = R.dimen.button_corner_radius_none
            ),
        )

        /**
         * The subscribed state is conveyed through the prompt text here, while
         * showSubscribedWithPrime stays false.
         */
        object SubscribedWithPrime : Overlay(
            primePromptTextConfig = PrimePromptTextConfig.ShowWithIconOnLeft(
                primePromptStringRes = StringResource.fromStringId(StringsR.string.prime_subscribed),
                primePromptFontRes = R.font.roobert,
                primePromptColorRes = R.color.hinted_grey_14,
                topMarginRes = R.dimen.button_corner_radius_none
            ),
        )
    }

    /**
     * The prompt text is hidden, every flag is false and there is no legacy string.
     */
    object Hide : PrimeConfig(
        PrimePromptTextConfig.Hide,
        false,
        false,
        false,
        false,
        null
    )

}
