package tv.twitch.android.util

import android.util.LruCache
import javax.inject.Inject

class LRUCacheFactory @Inject constructor() {
    /**
     * A cache of at most [maxSize] entries that drops the least recently used one when full.
     */
    fun <K : Any, V : Any> createLRUCache(maxSize: Int): LruCache<K, V> = LruCache(maxSize)
}
