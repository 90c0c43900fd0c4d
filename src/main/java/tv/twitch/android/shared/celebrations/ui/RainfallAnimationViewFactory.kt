package tv.twitch.android.shared.celebrations.ui

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class RainfallAnimationViewFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<RainfallAnimationViewDelegate>() {

    // No parent: whoever hosts the rain adds the view to its container.
    override fun createViewDelegate() = RainfallAnimationViewDelegate(activity, null)
}
