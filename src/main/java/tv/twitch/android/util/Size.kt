package tv.twitch.android.util

/**
 * A width and height in pixels.
 */
data class Size(val width: Int, val height: Int) {
    fun toAndroidSize(): android.util.Size = android.util.Size(width, height)
}
