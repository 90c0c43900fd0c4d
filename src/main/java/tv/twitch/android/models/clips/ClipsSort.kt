/*
 * Lists the clip sort choices. Each one ties together a label string, two empty-title strings (one
 * from the game set and one from the profile set), a ClipsDateFilter window and a tracking text.
 * ClipSortOptionsViewModel builds its default options from values(), so the declaration order here
 * is the order of that list.
 */
package tv.twitch.android.models.clips

import tv.twitch.android.core.strings.R

enum class ClipsSort(
    val textResId: Int,
    val emptyGameResId: Int,
    val emptyChannelResId: Int,
    val dateFilter: ClipsDateFilter,
    val trackingString: String
) {
    PopularDay(
        R.string.clip_filter_today,
        R.string.game_clips_empty_title_today,
        R.string.profile_clips_empty_title_today,
        ClipsDateFilter.LastDay,
        "Popular - 24 hours"
    ),
    PopularWeek(
        R.string.clip_filter_week,
        R.string.game_clips_empty_title_week,
        R.string.profile_clips_empty_title_week,
        ClipsDateFilter.LastWeek,
        "Popular - 7 days"
    ),
    PopularMonth(
        R.string.clip_filter_month,
        R.string.game_clips_empty_title_month,
        R.string.profile_clips_empty_title_month,
        ClipsDateFilter.LastMonth,
        "Popular - 30 days"
    ),
    PopularAll(
        R.string.clip_filter_all,
        R.string.game_clips_empty_title_all,
        R.string.profile_clips_empty_title_all,
        ClipsDateFilter.All,
        "Popular - All days"
    );
}
