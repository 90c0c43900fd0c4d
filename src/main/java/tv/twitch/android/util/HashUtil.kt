package tv.twitch.android.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtil {
    /**
     * The SHA-1 of the text's UTF-8 bytes as 40 lower-case hex characters, or null when the
     * platform has no SHA-1.
     */
    @JvmStatic
    fun SHA1Hex(text: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            digest.joinToString("") { String.format("%02x", it.toInt() and 0xff) }
        } catch (e: NoSuchAlgorithmException) {
            Logger.e("SHA-1 is not available", e)
            null
        }
    }
}
