/*
 * Creates the paused-ad overlay's view delegate with the injected activity as its context, for the
 * presenter to get through the factory.
 */
package tv.twitch.android.shared.player.overlay.ad

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class AdPausedOverlayViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
) : ViewDelegateFactory<AdPausedOverlayViewDelegate>() {
    override fun createViewDelegate(): AdPausedOverlayViewDelegate = AdPausedOverlayViewDelegate(activity)
}
