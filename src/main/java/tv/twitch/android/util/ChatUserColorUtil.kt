package tv.twitch.android.util

import android.graphics.Color
import java.util.Locale
import javax.inject.Inject

/**
 * Gives a user who chose no name colour one of the default chat colours, the same one each time
 * for the same name.
 */
class ChatUserColorUtil @Inject constructor() {

    fun chatColorForUser(username: String): Int {
        val key = username.lowercase(Locale.ROOT)
        val index = Math.floorMod(key.hashCode(), DEFAULT_COLORS.size)
        return Color.parseColor(DEFAULT_COLORS[index])
    }

    private companion object {
        val DEFAULT_COLORS = arrayOf(
            "#FF0000", "#0000FF", "#008000", "#B22222", "#FF7F50",
            "#9ACD32", "#FF4500", "#2E8B57", "#DAA520", "#D2691E",
            "#5F9EA0", "#1E90FF", "#FF69B4", "#8A2BE2", "#00FF7F"
        )
    }
}
