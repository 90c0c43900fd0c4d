package tv.twitch.android.feature.theatre.watchparty.auth

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the watch party's Amazon login gate when WatchPartyAuthGatePresenter first shows it.
 */
class WatchPartyAuthGateViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<WatchPartyAuthGateViewDelegate>() {
    override fun createViewDelegate(): WatchPartyAuthGateViewDelegate = WatchPartyAuthGateViewDelegate(activity)
}
