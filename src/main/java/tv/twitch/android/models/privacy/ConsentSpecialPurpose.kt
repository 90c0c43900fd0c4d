package tv.twitch.android.models.privacy

/**
 * IAB TCF special purposes a vendor relies on. Parcels store them by name.
 */
enum class ConsentSpecialPurpose {
    ENSURE_SECURITY_PREVENT_FRAUD_DEBUG,
    TECHNICALLY_DELIVER_ADS_CONTENT
}
