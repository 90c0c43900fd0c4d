package tv.twitch.android.models.bits

/**
 * Kinds of cheermote, in the API's names.
 */
enum class CheermoteType {
    ANONYMOUS,
    CHARITY,
    CUSTOM,
    DEFAULT,
    DISPLAY_ONLY,
    FIRST_PARTY,
    SPONSORED,
    THIRD_PARTY,
    UNKNOWN
}
