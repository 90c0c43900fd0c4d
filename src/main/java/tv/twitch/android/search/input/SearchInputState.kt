/*
 * Holds the search field text and whether render must write it into the view.
 */
package tv.twitch.android.search.input

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class SearchInputState : PresenterState, ViewDelegateState {
    abstract val searchInput: CharSequence?

    data class Ready(
        override val searchInput: CharSequence?,
        val searchInputReceivedExternal: Boolean
    ) : SearchInputState() {

        companion object {
            /**
             * Starts marked external, so the first render sets the field to a null query.
             */
            fun default() = Ready(searchInput = null, searchInputReceivedExternal = true)
        }
    }
}
