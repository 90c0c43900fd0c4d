package tv.twitch.android.models.privacy

/**
 * IAB TCF special features a vendor uses. Parcels store them by name.
 */
enum class ConsentSpecialFeature {
    USE_PRECISE_GEO_DATA,
    ACTIVELY_SCAN_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION
}
