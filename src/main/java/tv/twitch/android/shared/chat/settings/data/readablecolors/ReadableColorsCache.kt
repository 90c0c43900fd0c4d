package tv.twitch.android.shared.chat.settings.data.readablecolors

import android.util.LruCache
import javax.inject.Inject

/**
 * @property cache - An LRUCache to store color values we've already computed
 */
class ReadableColorsCache @Inject constructor() {

    /**
     * @property adjustedColor - The adjusted color that should be used in place of the originalColor
     * @property backgroundColor - The background color that was used to calculate the above value
     */
    data class UIAdjustedColors(var adjustedColor: Int, var backgroundColor: Int)

    /**
     * We cache values we've already seen using a LRUCache.
     * The cache key is Int, the color we're seeking to improve legibility on and the value is an instance of the adjusted color and the background color it was computed against.
     * The max size is 1000.
     */
    private var cache = LruCache<Int, UIAdjustedColors>(1000)

    /**
     * Returns null on a miss.
     */
    fun get(passedColor: Int): UIAdjustedColors? = cache.get(passedColor)

    /**
     * Putting the same color again replaces its earlier entry and marks it most recently used.
     */
    fun cache(passedColor: Int, uiAdjustedColors: UIAdjustedColors) {
        cache.put(
            passedColor, uiAdjustedColors
        )
    }

    companion object
}
