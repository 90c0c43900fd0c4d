package tv.twitch.android.util

object NumberUtil {
    /**
     * The number the text holds, or null when it holds none.
     */
    @JvmStatic
    fun parseInt(text: String?): Int? = text?.trim()?.toIntOrNull()
}
