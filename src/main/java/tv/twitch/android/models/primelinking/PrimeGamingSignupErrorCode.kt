/*
 * Why a prime gaming sign-up failed, carried by SignUpForPrimeResponse.Error.
 */
package tv.twitch.android.models.primelinking

enum class PrimeGamingSignupErrorCode {
    NOT_SIGNED_UP_FOR_AMAZON_PRIME,
    NOT_SIGNED_IN,
    INVALID_MARKETPLACE,
    UNKNOWN
}
