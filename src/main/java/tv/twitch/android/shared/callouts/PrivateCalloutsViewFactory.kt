package tv.twitch.android.shared.callouts

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Builds the private callout view unattached; the chat presenter adds it to the current
 * orientation's callouts container.
 */
class PrivateCalloutsViewFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val privateCalloutsAnimation: PrivateCalloutsAnimation
) : ViewDelegateFactory<PrivateCalloutsViewDelegate>() {
    override fun createViewDelegate(): PrivateCalloutsViewDelegate =
        PrivateCalloutsViewDelegate(activity, null, privateCalloutsAnimation)
}
