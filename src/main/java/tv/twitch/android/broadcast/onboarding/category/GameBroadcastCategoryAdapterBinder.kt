/*
 * Turns a list of category view models into recycler rows and loads them into the adapter. Every
 * row gets the same injected event dispatcher, so a tap on any row comes out as a
 * CategorySelectedEvent to subscribers of this binder, whose IEventDispatcher calls are delegated
 * to that same dispatcher.
 */
package tv.twitch.android.broadcast.onboarding.category

import android.content.Context
import io.reactivex.Flowable
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher
import javax.inject.Inject

class GameBroadcastCategoryAdapterBinder @Inject constructor(
    private val context: Context,
    val adapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<CategorySelectedEvent>
) : IEventDispatcher<GameBroadcastCategoryAdapterBinder.CategorySelectedEvent> by eventDispatcher {

    fun bind(categories: List<GameBroadcastCategoryViewModel>) {
        // One row per view model, in list order, all sharing this binder's dispatcher.
        val adapterItems = categories.map { model ->
            GameBroadcastCategoryRecyclerItem(
                context,
                model,
                eventDispatcher
            )
        }

        adapter.setAdapterItems(adapterItems)
    }

    data class CategorySelectedEvent(val category: GameBroadcastCategoryViewModel)
}
