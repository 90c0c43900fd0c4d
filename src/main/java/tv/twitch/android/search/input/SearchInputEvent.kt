/*
 * Outward events from the search input: text changes and submitted searches, each carrying a
 * nullable query.
 */
package tv.twitch.android.search.input

sealed class SearchInputEvent {
    abstract val query: CharSequence?

    data class SearchInputChanged(override val query: CharSequence?) :
        SearchInputEvent()

    data class SearchConfirmed(override val query: CharSequence?) :
        SearchInputEvent()
}
