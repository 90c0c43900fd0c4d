/*
 * Connects hosting-list view models to a TwitchAdapter. Each model is wrapped in an
 * AutohostListRecyclerItem that shares one event dispatcher, and callers receive the rows' events
 * through listEventObserver.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import io.reactivex.Flowable

import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class AutohostListAdapterBinder(private val adapter: TwitchAdapter) {
    private val eventDispatcher = EventDispatcher<AutohostListItemEvent>()

    fun listEventObserver(): Flowable<AutohostListItemEvent> {
        return eventDispatcher.eventObserver()
    }

    fun setItems(items: List<AutohostItemViewModel>) {
        // Replaces the adapter's whole item list, presized to the input count.
        adapter.setAdapterItems(items.mapTo(ArrayList(items.size)) { AutohostListRecyclerItem(it, eventDispatcher) })
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        adapter.moveItem(fromPosition, toPosition)
    }

    fun removeChannelAtPosition(position: Int) {
        adapter.removeItemAtIndex(position)
    }
}
