package tv.twitch.android.network.retrofit

import okio.Buffer
import tv.twitch.android.util.StringUtils

class UserAgentHolder private constructor() {
    companion object {
        @JvmField
        @Volatile
        var userAgent: String? = null

        /**
         * For example, a null prefix with "pkg", "1.0" and 5 gives "pkg/1.0/5".
         */
        @JvmStatic
        fun setUserAgent(
            prefixUserAgent: String?,
            packageName: String,
            versionName: String,
            versionCode: Int
        ) {
            val appAgent = "$packageName/$versionName/$versionCode"
            var combinedAgent = if (!StringUtils.isEmpty(prefixUserAgent)) {
                "$prefixUserAgent $appAgent"
            } else {
                appAgent
            }
            // this ensures that whatever values from sources outside of our control are
            // converted into human readable ascii.
            combinedAgent = toHumanReadableAscii(combinedAgent)
            // The field is volatile so that other threads see the new value. It stays null until
            // this method is called.
            userAgent = combinedAgent
        }

        /**
         * Replaces any characters that are not human readable or printable ASCII with '?'. I.e.
         * this method will return a string containing characters in the inclusive range [\u0020,
         * \u007e].
         */
        private fun toHumanReadableAscii(s: String): String {
            var s = s
            var i = 0
            val length = s.length
            // When every character is printable, the same string is returned without a copy.
            while (i < length) {
                val c = s.codePointAt(i)
                if (c <= '\u001f'.toInt() || c >= '\u007f'.toInt()) {
                    val buffer = Buffer()
                    // The clean prefix is copied as it is, and only the rest is rewritten.
                    buffer.writeUtf8(s, 0, i)
                    while (i < length) {
                        val codePoint = s.codePointAt(i)
                        // A surrogate pair counts as one code point, so an emoji becomes a single
                        // '?'. A tab also becomes '?'.
                        buffer.writeUtf8CodePoint(if (codePoint <= '\u001f'.toInt() || codePoint >= '\u007f'.toInt()) '?'.toInt() else codePoint)
                        i += Character.charCount(codePoint)
                    }
                    return buffer.readUtf8()
                }
                i += Character.charCount(c)
            }
            return s
        }
    }
}
