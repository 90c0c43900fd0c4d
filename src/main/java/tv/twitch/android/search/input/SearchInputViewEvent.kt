package tv.twitch.android.search.input

import android.view.View

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * Events a search input view delegate emits; the class is sealed, so a `when` over them can cover
 * every case without an else branch.
 */
sealed class SearchInputViewEvent : ViewDelegateEvent {
    /**
     * emitted when text in the search input has changed
     */
    data class OnTextChanged(val text: CharSequence?) : SearchInputViewEvent()

    /**
     * emitted when the search query is submitted.
     */
    data class OnSearchSubmit(val query: String?) : SearchInputViewEvent()

    /**
     * emitted when the focus of the text input view changes.
     */
    data class OnFocusChanged(val view: View, val hasFocus: Boolean) : SearchInputViewEvent()
}
