/*
 * Lists the prime linking failure kinds, each paired with a snake_case tracking string; the error
 * presenter uses one value to choose its copy and passes it to the tracker.
 */
package tv.twitch.android.feature.prime.linking.error

enum class PrimeLinkingErrorType(val trackingString: String) {
    LoginError("login_error"),
    /**
     * The string need not match the constant's name: this one is connect_error.
     */
    LinkingAccountUnknownError("connect_error"),
    NotPrimeMemberError("not_prime_member"),
    MobileVerificationRequired("mobile_verification_required"),
    NotSignedIn("not_signed_in"),
    InvalidMarketplace("invalid_marketplace"),
    PrimeSignupTimeoutError("prime_signup_timeout"),
    PrimeSignupFailedError("prime_signup_failed"),
    PrimeSignupUnknownError("prime_signup_error"),
    TwitchAccountAlreadyLinked("twitch_account_already_linked"),
    AccountUnavailable("account_unavailable"),
    InvalidToken("invalid_token"),
    NoTokenProvided("no_token_provided"),
    TooManyLinks("too_many_links"),
    InvalidParameter("invalid_parameter")
}
