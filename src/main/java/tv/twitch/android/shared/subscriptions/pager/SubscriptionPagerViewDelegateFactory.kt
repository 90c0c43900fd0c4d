/*
 * Builds the pager view delegate for injection, using the injected activity both as its context
 * and as the source of its layout inflater.
 */
package tv.twitch.android.shared.subscriptions.pager

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class SubscriptionPagerViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<SubscriptionPagerViewDelegate>() {

    override fun createViewDelegate(): SubscriptionPagerViewDelegate {
        return SubscriptionPagerViewDelegate(activity, activity.layoutInflater)
    }
}
