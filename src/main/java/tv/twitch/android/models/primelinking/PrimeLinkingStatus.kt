package tv.twitch.android.models.primelinking

/**
 * How far the prime gaming sign-up of the Amazon account has come.
 */
enum class PrimeLinkingStatus {
    PENDING,
    SUCCEEDED,
    MOBILE_VERIFICATION_REQUIRED,
    FAILED,
    UNKNOWN
}
