package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONException
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * The user's past search queries, newest first, kept as a JSON array in the recent searches file.
 */
@Singleton
class RecentSearchManager @Inject constructor(context: Context) :
    SharedPreferencesFile(context, SharedPrefsUtil.getRecentSearchesPrefs(context)) {

    /**
     * Newest first, at most [MAX_RECENT_SEARCHES]; empty when nothing is stored or the stored
     * value cannot be parsed.
     */
    val recentSearches: List<String>
        get() {
            val json = getString(RECENT_SEARCHES_KEY, null) ?: return emptyList()
            return try {
                val array = JSONArray(json)
                (0 until array.length()).mapNotNull { index ->
                    array.optString(index).takeIf { it.isNotEmpty() }
                }
            } catch (e: JSONException) {
                emptyList()
            }
        }

    /**
     * Puts the query first. A query already in the list moves to the front instead of appearing
     * twice, and the oldest ones fall off past the limit. Blank queries are ignored.
     */
    fun addRecentSearch(query: String?) {
        val trimmed = query.orEmpty().trim()
        if (trimmed.isEmpty()) {
            return
        }
        val updated = listOf(trimmed) + recentSearches.filter { it != trimmed }
        save(updated.take(MAX_RECENT_SEARCHES))
    }

    fun deleteRecentSearch(query: String) {
        val current = recentSearches
        val updated = current.filter { it != query && it != query.trim() }
        if (updated.size != current.size) {
            save(updated)
        }
    }

    private fun save(searches: List<String>) {
        val array = JSONArray()
        searches.forEach { array.put(it) }
        updateString(RECENT_SEARCHES_KEY, array.toString())
    }

    companion object {
        private const val RECENT_SEARCHES_KEY = "recent_searches"
        const val MAX_RECENT_SEARCHES = 10
    }
}
