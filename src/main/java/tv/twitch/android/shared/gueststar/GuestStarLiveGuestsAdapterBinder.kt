/*
 * Fills the adapter with one guest item per user model, all sharing one click dispatcher. It also
 * exposes that dispatcher's stream so callers can react to guest taps.
 */
package tv.twitch.android.shared.gueststar

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.gueststar.network.GuestStarUserModel

class GuestStarLiveGuestsAdapterBinder @Inject constructor(
    private val context: FragmentActivity,
    private val eventDispatcher: EventDispatcher<GuestStarGuestRecyclerItem.OnGuestClicked>,
    private val adapter: TwitchAdapter
) {

    /**
     * Replaces the whole list, so an empty input clears it.
     */
    fun setItems(items: List<GuestStarUserModel>) {
        adapter.setAdapterItems(
            items.map {
                GuestStarGuestRecyclerItem(context, it, eventDispatcher)
            }
        )
    }

    fun observeGuestClickEvents() = eventDispatcher.eventObserver()

    fun getAdapter() = adapter
}
