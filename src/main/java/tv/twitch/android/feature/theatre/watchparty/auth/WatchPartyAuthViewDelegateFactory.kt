package tv.twitch.android.feature.theatre.watchparty.auth

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the watch party's Amazon login (or region blocked) overlay when
 * WatchPartyAuthOverlayPresenter shows it.
 */
class WatchPartyAuthViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<WatchPartyAuthOverlayViewDelegate>() {
    override fun createViewDelegate(): WatchPartyAuthOverlayViewDelegate = WatchPartyAuthOverlayViewDelegate(activity)
}
