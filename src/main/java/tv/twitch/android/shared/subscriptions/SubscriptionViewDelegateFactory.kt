/*
 * Creates the subscription info view delegates for an activity. The container takes its animation
 * flag from the injected product view Config and wraps a caller-supplied child delegate. The
 * primary and secondary delegates are created together and returned as a pair, each with null as
 * its second create argument.
 */
package tv.twitch.android.shared.subscriptions

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductViewDelegate
import tv.twitch.android.shared.subscriptions.web.SubInfoContainerViewDelegate
import tv.twitch.android.shared.subscriptions.web.SubInfoPrimaryViewDelegate
import tv.twitch.android.shared.subscriptions.web.SubInfoSecondaryViewDelegate

class SubscriptionViewDelegateFactory @Inject constructor(private val configuration: SubscriptionProductViewDelegate.Config) {
    fun createContainerViewDelegate(activity: FragmentActivity, childViewDelegate: BaseViewDelegate): SubInfoContainerViewDelegate {
        return SubInfoContainerViewDelegate.create(activity, configuration.animated, childViewDelegate)
    }

    fun createSubInfoViewDelegates(activity: FragmentActivity): Pair<SubInfoPrimaryViewDelegate, SubInfoSecondaryViewDelegate> {
        val primaryViewDelegate = SubInfoPrimaryViewDelegate.create(activity, null)
        val secondaryViewDelegate = SubInfoSecondaryViewDelegate.create(activity, null)
        return Pair(primaryViewDelegate, secondaryViewDelegate)
    }
}
