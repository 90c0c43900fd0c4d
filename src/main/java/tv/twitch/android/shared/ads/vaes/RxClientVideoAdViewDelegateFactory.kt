package tv.twitch.android.shared.ads.vaes

import android.view.ViewGroup
import javax.inject.Inject

/**
 * Wraps the frame an ad request plays into in the presenter's view delegate.
 */
class RxClientVideoAdViewDelegateFactory @Inject constructor() {
    fun createViewDelegate(adPlayerFrame: ViewGroup) = RxClientVideoAdPresenterViewDelegate(adPlayerFrame)
}
