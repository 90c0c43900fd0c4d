/*
 * Keeps a search session ID, regenerated as a random UUID on demand, and a freely settable past
 * suggestion ID.
 */
package tv.twitch.android.shared.search

import java.util.UUID
import javax.inject.Inject

class SearchSessionIdProvider @Inject constructor() {
    var currentSearchSessionId = UUID.randomUUID().toString()
        private set

    var pastSearchSuggestionId: String? = null

    fun generateNewSearchSessionId() {
        currentSearchSessionId = UUID.randomUUID().toString()
    }
}
