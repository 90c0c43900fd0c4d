package tv.twitch.android.models.privacy

/**
 * The cookie section a vendor falls in. Parcels store it by name.
 */
enum class CookieVendorType {
    ESSENTIAL,
    ANALYTICS,
    ADVERTISING
}
