/*
 * Creates the live-guests view delegate with the injected activity as its context whenever the
 * base factory asks for one.
 */
package tv.twitch.android.shared.gueststar

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class GuestStarLiveGuestsViewDelegateFactory @Inject constructor(private val activity: FragmentActivity) :
    ViewDelegateFactory<GuestStarLiveGuestsViewDelegate>() {
    override fun createViewDelegate() = GuestStarLiveGuestsViewDelegate(activity)
}
