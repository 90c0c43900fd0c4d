/*
 * Wraps a SearchView and turns its focus, submit and text-change callbacks into
 * SearchInputViewEvents. Text changes are debounced on the main thread before they join the merged
 * event stream. setupViews wires the listeners and requests focus. render writes externally
 * supplied text with the listeners detached, so the write raises no events.
 */
package tv.twitch.android.search.input

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.search.R

class SearchInputViewDelegate(context: Context, root: View) : RxViewDelegate<SearchInputState, SearchInputViewEvent>(context, root) {

    private val searchView: SearchView = root.findViewById(R.id.search_toolbar_input_view)
    private var focusListener: View.OnFocusChangeListener? = null
    /**
     * Text changes use their own dispatcher so that only they are debounced.
     */
    private val textChangedEventSubject = EventDispatcher<SearchInputViewEvent.OnTextChanged>()
    private val onQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Move focus from the search input to the root view
            searchView.rootView.requestFocus()
            pushEvent(SearchInputViewEvent.OnSearchSubmit(query))
            // Returning false lets SearchView run its default submit handling as well.
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            textChangedEventSubject.pushEvent(SearchInputViewEvent.OnTextChanged(newText))
            return false
        }
    }

    constructor(context: Context, container: ViewGroup? = null) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.search_toolbar_input_view, container, false))

    fun setupViews() {
        searchView.apply {
            // Keep the search field expanded
            setIconifiedByDefault(false)
            // Kept in a field so that setQueryTextAndClearFocus can reattach it after removing it.
            focusListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                pushEvent(SearchInputViewEvent.OnFocusChanged(view = v, hasFocus = hasFocus))
            }
            setOnQueryTextFocusChangeListener(focusListener)
            setOnQueryTextListener(onQueryTextListener)
            requestFocus()
        }
    }

    override fun render(state: SearchInputState) {
        when (state) {
            is SearchInputState.Ready -> {
                // Typed text is already in the field, so only externally set text is written back.
                if (state.searchInputReceivedExternal) {
                    setQueryTextAndClearFocus(state.searchInput)
                }
            }
        }
    }

    override fun eventObserver(): Flowable<SearchInputViewEvent> {
        return Flowable.merge(
            super.eventObserver(),
            textChangedEventSubject.eventObserver()
                .debounce(TEXT_CHANGED_DEBOUNCE_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        )
    }

    private fun setQueryTextAndClearFocus(query: CharSequence?) {
        searchView.apply {
            // Listeners are removed around setQuery so that the programmatic change sends no
            // OnTextChanged or focus event back to the presenter. Both are restored before focus
            // is cleared.
            setOnQueryTextListener(null)
            setOnQueryTextFocusChangeListener(null)
            setQuery(query, false)
            setOnQueryTextListener(onQueryTextListener)
            setOnQueryTextFocusChangeListener(focusListener)
            rootView.clearFocus()
        }
    }

    companion object {
        private const val TEXT_CHANGED_DEBOUNCE_MS = 500L
    }
}
