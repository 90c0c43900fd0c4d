/*
 * Lists the verticals the app offers. Each entry carries an id, an optional icon and category,
 * page and tracking names, a title string and a deeplink path. The fetcher maps every entry to a
 * selector model in declaration order. The companion resolves a deeplink path back to an entry, or
 * joins the paths into one string.
 */
package tv.twitch.android.shared.verticals.pub.models

import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as Strings

/**
 * thumbnailResId and categoryId are nullable, though every current entry sets a thumbnail.
 */
enum class SupportedVertical(
    val verticalId: String,
    val thumbnailResId: Int?,
    val categoryId: String?,
    val itemPage: String,
    val trackingRowName: String,
    val titleStringRes: Int,
    val deeplinkPath: String
) {
    Gaming(
        verticalId = "a5edf59d-ddf5-496f-8836-9a0cacd38601",
        thumbnailResId = R.drawable.ic_game_controller,
        categoryId = null,
        itemPage = "gaming_vertical",
        trackingRowName = "games",
        titleStringRes = Strings.string.vertical_title_games,
        deeplinkPath = "gaming"
    ),

    NonGaming(
        verticalId = "d9ce9921-628b-47fd-b22b-b087aa0f7f15",
        thumbnailResId = R.drawable.ic_microphone_uv,
        categoryId = null,
        itemPage = "irl_vertical",
        trackingRowName = "irl",
        titleStringRes = Strings.string.vertical_title_irl,
        deeplinkPath = "irl"
    ),

    Esports(
        verticalId = "8f3299c1-ff8d-4cfd-b6a2-3bc10d7bc68d",
        thumbnailResId = R.drawable.ic_navigation_esports_inactive,
        categoryId = null,
        itemPage = "esports_vertical",
        trackingRowName = "esports",
        titleStringRes = Strings.string.vertical_title_esports,
        deeplinkPath = "esports"
    ),

    /**
     * Music is the only entry with a category id; every other entry passes null.
     */
    Music(
        verticalId = "ce911a20-0d48-452b-87a5-5fcfbcf8c60b",
        thumbnailResId = R.drawable.ic_music_notes,
        categoryId = "26936",
        itemPage = "music_vertical",
        trackingRowName = "music",
        titleStringRes = Strings.string.vertical_title_music,
        deeplinkPath = "music"
    ),

    Creative(
        verticalId = "5d1cfc4d-4679-410b-83ce-36b284bef4a1",
        thumbnailResId = R.drawable.ic_paint,
        categoryId = null,
        itemPage = "creative_vertical",
        trackingRowName = "creative",
        titleStringRes = Strings.string.vertical_title_creative,
        deeplinkPath = "creative"
    );

    companion object {
        /**
         * Matches the whole path exactly and case-sensitively, and an unknown path returns null.
         * For example, "Music" finds nothing while "music" gives Music.
         */
        fun pathToSupportedVertical(path: String): SupportedVertical? {
            return values().firstOrNull { path == it.deeplinkPath }
        }

        // Deeplink paths joined with " | ", leaving out the esports path
        val verticalPaths: String get() {
            // With the current entries this yields "gaming | irl | music | creative". The getter
            // rebuilds the string on each read.
            return values().filterNot { it.deeplinkPath == "esports" }.joinToString(" | ") { it.deeplinkPath }
        }
    }
}
