package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.preferences.StringDelegate

/**
 * The sort the user last chose for live streams, as the sort method's string form; null when none
 * was chosen (or a choice was cleared).
 */
class BrowseSortPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "browse_sort") {

    var allStreamsSortOption by StringDelegate("all_streams_sort_option", null)

    var streamsByGameSortOption by StringDelegate("streams_by_game_sort_option", null)

    var allGamesSortOption by StringDelegate("all_games_sort_option", null)
}
