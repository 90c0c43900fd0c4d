/*
 * Builds the "no Prime Video" overlay from the generic player overlay class, but with its own
 * layout resource.
 */
package tv.twitch.android.feature.theatre.watchparty.auth

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.player.overlay.GenericPersistentPlayerOverlayViewDelegate

/**
 * Inflates the "no Prime Video" overlay when WatchPartyPrimeErrorPresenter shows it.
 */
class WatchPartyPrimeErrorViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<GenericPersistentPlayerOverlayViewDelegate>() {
    /**
     * Unlike the login overlay factory, this one passes an explicit layout to the generic overlay.
     */
    override fun createViewDelegate(): GenericPersistentPlayerOverlayViewDelegate =
        GenericPersistentPlayerOverlayViewDelegate(activity, R.layout.watch_party_prime_error_overlay)
}
