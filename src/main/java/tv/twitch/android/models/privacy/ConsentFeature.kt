package tv.twitch.android.models.privacy

/**
 * IAB TCF features a vendor uses. Parcels store them by name.
 */
enum class ConsentFeature {
    MATCH_COMBINE_OFFLINE_DATA_SOURCES,
    LINK_DIFFERENT_DEVICES,
    RECEIVE_USE_AUTO_SENT_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION
}
