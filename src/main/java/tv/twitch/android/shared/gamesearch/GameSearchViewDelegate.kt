/*
 * Shows a SearchView above a content list built in code and turns user input into events. Every
 * text change becomes QueryChanged, and reaching the list's bottom becomes ScrolledToBottom.
 * Rendering and the adapter go straight to the inner ContentListViewDelegate, which also supplies
 * the default no-content view.
 */
package tv.twitch.android.shared.gamesearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

/**
 * The category search screen: a search box over the results list.
 */
class GameSearchViewDelegate(view: View) : RxViewDelegate<ListViewState, GameSearchViewDelegate.Event>(view) {

    sealed class Event : ViewDelegateEvent {
        data class QueryChanged(val query: String) : Event()
        object ScrolledToBottom : Event()
    }

    private val searchView: SearchView = findView(R.id.game_search_search_view)
    private val listViewDelegate: ContentListViewDelegate

    init {
        val container: ViewGroup = findView(R.id.game_search_content_container)
        // The container serves as the parent for inflation; removeFromParentAndAddTo then places
        // the list inside it.
        listViewDelegate = ContentListViewDelegate.createCustom(
            inflater = LayoutInflater.from(context),
            parent = container,
            config = ListViewDelegateConfig.rowsWithDefaultDivider(context = context),
            noContentConfig = NoContentConfig.createDefaultConfig(context)
        )
        listViewDelegate.removeFromParentAndAddTo(container)
        // Only the list's ScrolledToBottom events are passed on; the list's other events are not
        // forwarded.
        listViewDelegate.eventObserver()
            .ofType(ContentListViewDelegate.ListViewEvent.ScrolledToBottom::class.java)
            .subscribe { pushEvent(Event.ScrolledToBottom) }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting adds nothing: returning true marks it handled, and the search already
            // runs on each change.
            override fun onQueryTextSubmit(query: String?) = true
            override fun onQueryTextChange(query: String?): Boolean {
                // Every change is sent, including clearing to an empty string, which the presenter
                // treats as a reset; a null query is skipped.
                query?.let { pushEvent(Event.QueryChanged(it)) }
                return true
            }
        })
    }

    override fun render(state: ListViewState) {
        listViewDelegate.render(state)
    }

    fun setAdapter(adapter: TwitchAdapter) {
        listViewDelegate.setAdapter(adapter)
    }
}
