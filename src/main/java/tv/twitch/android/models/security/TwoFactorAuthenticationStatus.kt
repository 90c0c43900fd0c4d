/*
 * Maps two-factor authentication status strings to enum constants and back.
 */
package tv.twitch.android.models.security

enum class TwoFactorAuthenticationStatus(private val value: String) {

    Enabled("enabled"),
    Disabled("disabled"),
    Unknown("unknown");

    /**
     * Returns the lowercase wire string, so fromString(toString()) round-trips.
     */
    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Matching is exact and case-sensitive, so null or "Enabled" yields Unknown.
         */
        fun fromString(s: String?): TwoFactorAuthenticationStatus {
            return values().firstOrNull { it.value == s } ?: Unknown
        }
    }
}
