/*
 * A contract for pager pages that accept a ViewStyle after they are created.
 */
package tv.twitch.android.shared.subscriptions.pager

import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter.ViewStyle

interface SubscriptionPagerStyledPagePresenter {
    fun setViewStyle(viewStyle: ViewStyle)
}
