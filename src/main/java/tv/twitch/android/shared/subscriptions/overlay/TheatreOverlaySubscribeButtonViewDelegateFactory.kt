/*
 * An injected factory that builds the overlay subscribe button view delegate from the activity and
 * experience it receives. Each createViewDelegate call inflates a new view.
 */
package tv.twitch.android.shared.subscriptions.overlay

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class TheatreOverlaySubscribeButtonViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val experience: Experience
) : ViewDelegateFactory<TheatreOverlaySubscribeButtonViewDelegate>() {

    override fun createViewDelegate(): TheatreOverlaySubscribeButtonViewDelegate {
        return TheatreOverlaySubscribeButtonViewDelegate.create(activity, experience)
    }
}
