/*
 * Turns profile panel models into recycler items that all share one event dispatcher. It maps
 * their panel clicks into this class's own event type, which carries only the link URL.
 */
package tv.twitch.android.feature.profile.about

import android.content.Context
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ProfilePanelModel

class ProfileInfoAdapterBinder @Inject constructor(
    private val context: Context,
    private val eventDispatcher: EventDispatcher<ProfileInfoRecyclerItem.Event>,
    val adapter: TwitchAdapter
) {

    fun bindPanels(panels: List<ProfilePanelModel>) {
        val results = panels.map { ProfileInfoRecyclerItem(context, it, eventDispatcher) }
        adapter.setAdapterItems(results)
    }

    /**
     * Filters the shared dispatcher down to panel clicks and converts each one into this binder's
     * event, so subscribers don't depend on the item's event class.
     */
    fun getEventObserver(): Flowable<Event> {
        return eventDispatcher.eventObserver()
            .ofType(ProfileInfoRecyclerItem.Event.OnPanelClicked::class.java)
            .map { pushed -> Event.OnPanelClicked(pushed.url) }
    }

    sealed class Event {
        data class OnPanelClicked(val url: String) : Event()
    }
}
