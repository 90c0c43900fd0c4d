package tv.twitch.android.shared.experiments

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import tv.twitch.android.util.Logger

/**
 * Hashing used to bucket experiments, behind an injectable class.
 */
class HashUtilWrapper @Inject constructor() {
    /**
     * The 20-byte SHA-1 digest of the text's UTF-8 bytes, or null when SHA-1 is unavailable.
     */
    @Suppress("FunctionName")
    fun SHA1(text: String): ByteArray? {
        return try {
            MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
        } catch (e: NoSuchAlgorithmException) {
            Logger.e("SHA-1 is not available", e)
            null
        }
    }
}
