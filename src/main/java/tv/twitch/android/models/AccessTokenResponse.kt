/*
 * Holds a token and signature with an optional epoch-millisecond expiry; isExpired is true when
 * the expiry is unknown or not later than now.
 */
package tv.twitch.android.models

import androidx.annotation.Keep

@Keep
data class AccessTokenResponse(var token: String?,
                               var sig: String?,
                               val expirationAsMsSinceEpoch: Long = UNKNOWN_EXPIRATION) {

    companion object {
        const val UNKNOWN_EXPIRATION = -1L
    }

    fun isExpired(): Boolean {
        return expirationAsMsSinceEpoch == UNKNOWN_EXPIRATION ||
                expirationAsMsSinceEpoch - System.currentTimeMillis() <= 0L
    }
}
