/*
 * Supplies banner view delegates to the ViewDelegateFactory base, inflating each one with the
 * injected activity as its Context.
 */
package tv.twitch.android.shared.hypetrain.approaching.banner

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class HypeTrainApproachingBannerViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<HypeTrainApproachingBannerViewDelegate>() {
    override fun createViewDelegate() = HypeTrainApproachingBannerViewDelegate(activity)
}
