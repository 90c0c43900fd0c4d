package tv.twitch.android.util

import java.util.UUID

object RandomUtil {

    private val UUID_PATTERN =
        Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

    /**
     * A random 128-bit value as 32 lower-case hex characters.
     */
    @JvmStatic
    fun generateRandomHexadecimal32Characters(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * True when the text has the 8-4-4-4-12 hex form of a UUID.
     */
    @JvmStatic
    fun isUUID(text: String?): Boolean = text != null && UUID_PATTERN.matches(text)
}
