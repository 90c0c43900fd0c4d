package tv.twitch.android.feature.theatre.watchparty.error

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.player.overlay.GenericPersistentPlayerOverlayViewDelegate

/**
 * Inflates the watch party's playback error overlay (a message and a retry button, the
 * player's generic title-and-button overlay).
 */
class PlaybackErrorOverlayViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<GenericPersistentPlayerOverlayViewDelegate>() {
    override fun createViewDelegate(): GenericPersistentPlayerOverlayViewDelegate =
        GenericPersistentPlayerOverlayViewDelegate(activity)
}
