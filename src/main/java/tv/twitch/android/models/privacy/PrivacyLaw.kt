package tv.twitch.android.models.privacy

/**
 * The privacy law that governs a user's consent; Row is the rest of the world.
 */
enum class PrivacyLaw {
    CCPA,
    GDPR,
    Row
}
