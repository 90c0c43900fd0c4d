package tv.twitch.android.models

/**
 * itemPageTrackingString defaults to "browse". Only IN_CATEGORY_LIVE_CHANNELS and SEARCH override
 * it, with "category" and "search".
 */
enum class TagScope(val sectionTrackingString: String?, val itemPageTrackingString: String? = "browse") {
    CATEGORY("browse_categories"),
    LIVE_CHANNELS("browse_livechannels"),
    IN_CATEGORY_LIVE_CHANNELS("browse_incategory_channel", "category"),
    DASHBOARD("dashboard"),
    MUSIC_TAGS("music_genres"),
    SEARCH("results_channel_tag", "search"),
}
