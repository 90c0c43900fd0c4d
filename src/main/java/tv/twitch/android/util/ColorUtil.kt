package tv.twitch.android.util

import android.graphics.Color
import javax.inject.Inject

class ColorUtil @Inject constructor() {
    /**
     * The colour a "#RRGGBB" (or other Color.parseColor) string names, or null when it names
     * none.
     */
    fun safeParseColor(color: String?): Int? {
        if (color.isNullOrBlank()) {
            return null
        }
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
