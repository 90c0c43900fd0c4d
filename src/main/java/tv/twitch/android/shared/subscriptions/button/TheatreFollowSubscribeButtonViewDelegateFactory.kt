/*
 * Builds the theatre follow/subscribe view delegate from the injected activity; each call inflates
 * a new root view through the delegate's create.
 */
package tv.twitch.android.shared.subscriptions.button

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class TheatreFollowSubscribeButtonViewDelegateFactory @Inject constructor(private val activity: FragmentActivity) :
    ViewDelegateFactory<TheatreFollowSubscribeButtonViewDelegate>() {
    override fun createViewDelegate(): TheatreFollowSubscribeButtonViewDelegate {
        return TheatreFollowSubscribeButtonViewDelegate.create(activity)
    }
}
