/*
 * Shows a scrollable list of broadcast categories and reports which one the user taps. create
 * inflates the picker layout and passes it to the private constructor, whose init attaches a
 * TwitchAdapter and a vertical LinearLayoutManager to the recycler view. Each render call turns
 * the state's categories into rows, and every row is given this delegate's eventDispatcher, so a
 * tapped row's CategorySelectedEvent comes out of this delegate.
 */
package tv.twitch.android.broadcast.onboarding.config

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class BroadcastCategoryPickerViewDelegate private constructor(context: Context, view: View) : RxViewDelegate<BroadcastCategoryPickerViewDelegate.CategoryPickerState, BroadcastCategoryPickerViewDelegate.CategorySelectedEvent>(context, view) {

    private val adapter : TwitchAdapter

    init {

        adapter = TwitchAdapter()

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun render(state: CategoryPickerState) {
        // The whole item list is replaced on every render, so an empty categories list clears the
        // picker and list order sets row order.
        adapter.setAdapterItems(state.categories.map { BroadcastCategoryRecyclerItem(it, eventDispatcher) })
    }

    data class CategorySelectedEvent(val category: BroadcastCategory) : ViewDelegateEvent
    data class CategoryPickerState(val categories: List<BroadcastCategory>) : ViewDelegateState

    companion object {
        fun create(context: Context): BroadcastCategoryPickerViewDelegate {
            val view = LayoutInflater.from(context).inflate(R.layout.broadcast_category_picker_view, null)
            return BroadcastCategoryPickerViewDelegate(context, view)
        }
    }
}
