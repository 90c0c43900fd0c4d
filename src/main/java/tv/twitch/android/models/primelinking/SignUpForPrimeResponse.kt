/*
 * Result of a prime gaming sign-up: a status on success, or else an error code.
 */
package tv.twitch.android.models.primelinking

sealed class SignUpForPrimeResponse {
    data class Success(val status: PrimeGamingSignUpStatus) : SignUpForPrimeResponse()

    data class Error(val error: PrimeGamingSignupErrorCode) : SignUpForPrimeResponse()
}
