/*
 * Wraps the search layout, with a SearchView for input and a content list placed inside the
 * content container. Every change to the query text is emitted as a QueryUpdated event. The rows
 * come from whatever adapter is given to setLanguageAdapter. render does nothing, so list updates
 * happen only through that adapter.
 */
package tv.twitch.android.shared.language.picker.search

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.android.shared.language.picker.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class StreamLanguageSearchViewDelegate(view: View) :
    RxViewDelegate<ViewDelegateState, StreamLanguageSearchViewDelegate.Event>(view) {

    override fun render(state: ViewDelegateState) {
        // stateless
    }

    sealed class Event : ViewDelegateEvent {
        data class QueryUpdated(val query: String) : Event()
        data class LanguageSelected(val language: BroadcasterLanguage) : Event()
    }

    /**
     * Declared before the init block, so it is already initialised when the listener is attached
     * below.
     */
    private val searchView: SearchView = findView(R.id.language_search_view)
    private val languageListViewDelegate: ContentListViewDelegate

    init {
        languageListViewDelegate =
            ContentListViewDelegate.createCustom(
                inflater = LayoutInflater.from(context),
                parent = findView(R.id.language_search_content_container),
                config = ListViewDelegateConfig.rowsWithDefaultDivider(context = context),
                noContentConfig = NoContentConfig.createDefaultConfig(context)
            )
        // Moves the created list's view into the content container so it appears inside the search
        // layout.
        languageListViewDelegate.removeFromParentAndAddTo(findView(R.id.language_search_content_container))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returns true with no event: submitting adds nothing, because filtering already
            // follows each text change.
            override fun onQueryTextSubmit(query: String?) = true
            override fun onQueryTextChange(query: String?): Boolean {
                // Null text is skipped, while an empty string is still sent so the presenter can
                // switch back to the full list.
                query?.let { pushEvent(Event.QueryUpdated(it)) }
                return true
            }
        })
    }

    /**
     * The list has no rows until this is called; the presenter calls it from attach.
     */
    fun setLanguageAdapter(adapter: TwitchAdapter) {
        languageListViewDelegate.setAdapter(adapter = adapter)
    }
}
