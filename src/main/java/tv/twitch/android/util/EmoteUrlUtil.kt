package tv.twitch.android.util

import android.content.Context

/**
 * Builds static emote image URLs on the emote CDN.
 */
object EmoteUrlUtil {

    private const val EMOTE_BASE_URL = "https://static-cdn.jtvnw.net/emoticons/v2/"
    private const val STATIC_FORMAT = "static"
    private const val DEFAULT_THEME = "dark"

    /**
     * The text of the classic smiley emotes, by emote id: these are typed as the smiley itself
     * rather than by name.
     */
    @get:JvmName("smileyMapValue")
    val smileyMap: Map<String, String> = mapOf(
        "1" to ":)",
        "2" to ":(",
        "3" to ":D",
        "4" to ">(",
        "5" to ":|",
        "6" to "O_o",
        "7" to "B)",
        "8" to ":O",
        "9" to "<3",
        "10" to ":/",
        "11" to ";)",
        "12" to ":P",
        "13" to ";P",
        "14" to "R)"
    )

    @JvmStatic
    fun getSmileyMap(): Map<String, String> = smileyMap

    /**
     * The emote's static image at the scale that suits the screen.
     */
    @JvmStatic
    fun getEmoteUrl(context: Context, emoteId: String): String =
        generateEmoteUrl(emoteId, calculateScaleBasedOnScreenDensity(context))

    @JvmStatic
    fun generateEmoteUrl(emoteId: String, scale: Float): String =
        "$EMOTE_BASE_URL$emoteId/$STATIC_FORMAT/$DEFAULT_THEME/$scale"

    /**
     * The CDN's image scale for the screen: 1.0 up to mdpi, 2.0 up to xhdpi, 3.0 above.
     */
    @JvmStatic
    fun calculateScaleBasedOnScreenDensity(context: Context): Float {
        val density = context.resources.displayMetrics.density
        return when {
            density <= 1f -> 1.0f
            density <= 2f -> 2.0f
            else -> 3.0f
        }
    }

    /**
     * A modifier image URL (the base URL the API gives) for a theme ("dark" / "light") and a
     * scale.
     */
    @JvmStatic
    fun generateModifierUrl(imageUrl: String, theme: String, scale: String): String =
        "${imageUrl.trimEnd('/')}/$theme/$scale"
}
