/*
 * Creates the network test option view delegate using the injected activity as its context, when
 * the presenter asks the factory to inflate.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class NetworkTestOptionViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<NetworkTestOptionViewDelegate>() {

    override fun createViewDelegate(): NetworkTestOptionViewDelegate {
        return NetworkTestOptionViewDelegate(activity)
    }
}
