package tv.twitch.android.shared.analytics

import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import tv.twitch.android.util.Logger

/**
 * Debug aids for Spade events: an in-memory cache of the latest events and pretty printing to the
 * console. Both are off until switched on.
 */
@Singleton
class SpadeDebugManager @Inject constructor() {

    @Volatile
    var debugCacheEnabled: Boolean = false
        set(value) {
            field = value
            if (!value) {
                synchronized(debugCache) { debugCache.clear() }
            }
        }

    @Volatile
    var prettyPrintEventsToConsole: Boolean = false

    private val debugCache = LinkedList<JSONObject>()

    fun addNewEventToDebugCache(event: JSONObject) {
        synchronized(debugCache) {
            if (debugCacheEnabled) debugCache.addLast(event)
            while (debugCache.size > MAX_CACHED_EVENTS) {
                debugCache.removeFirst()
            }
        }
        if (prettyPrintEventsToConsole) {
            Logger.v("AnalyticsEvent :: ${event.toString(2)}")
        }
    }

    /**
     * The cached events, oldest first.
     */
    fun getDebugCache(): List<JSONObject> = synchronized(debugCache) { ArrayList(debugCache) }

    companion object {
        private const val MAX_CACHED_EVENTS = 200
    }
}
