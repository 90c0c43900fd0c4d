package tv.twitch.android.feature.theatre.watchparty.auth

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.player.overlay.GenericPersistentPlayerOverlayViewDelegate

/**
 * Inflates the "log in to the service" overlay (the generic persistent overlay) when
 * TwitchAuthOverlayPresenter shows it.
 */
class TwitchAuthViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<GenericPersistentPlayerOverlayViewDelegate>() {
    override fun createViewDelegate(): GenericPersistentPlayerOverlayViewDelegate =
        GenericPersistentPlayerOverlayViewDelegate(activity)
}
