/*
 * Lists where a subscription call-to-action can appear; each of the three variants carries its
 * container, readable through inPageContainer without matching the variant.
 */
package tv.twitch.android.shared.subscriptions.cta

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer

sealed class SubsCtaPosition {
    abstract val inPageContainer: ViewDelegateContainer

    data class SubPageSingleMonth(override val inPageContainer: ViewDelegateContainer) : SubsCtaPosition()

    data class SubPageMultiMonth(override val inPageContainer: ViewDelegateContainer) : SubsCtaPosition()

    data class SubPageBottom(override val inPageContainer: ViewDelegateContainer) : SubsCtaPosition()
}
