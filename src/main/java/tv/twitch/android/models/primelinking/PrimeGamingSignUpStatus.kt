/*
 * Status of a successful prime gaming sign-up, carried by SignUpForPrimeResponse.Success.
 */
package tv.twitch.android.models.primelinking

enum class PrimeGamingSignUpStatus {
    SIGN_UP_STARTED,
    IS_ALREADY_TWITCH_PRIME,
    UNKNOWN
}
