/*
 * Converts in both directions between VOD midroll setting strings and enum constants.
 */
package tv.twitch.android.models.videos

import androidx.annotation.Keep

@Keep
enum class VodMidrollType(private val value: String) {
    BROADCASTER("broadcaster"),
    INSERTED("inserted"),
    OFF("off");

    /**
     * Returns the wire string, so INSERTED gives "inserted" rather than the constant name.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so any unmatched input, such as "Inserted" or
         * "unknown", falls back to OFF.
         */
        fun toVodMidrollType(type: String): VodMidrollType {
            return when (type) {
                BROADCASTER.value -> {
                    BROADCASTER
                }
                INSERTED.value -> {
                    INSERTED
                }
                else -> {
                    OFF
                }
            }
        }
    }
}
