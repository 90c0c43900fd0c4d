/*
 * Turns a search SectionType into its localized section heading.
 */
package tv.twitch.android.search.util

import android.content.Context

import javax.inject.Inject

import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.search.pub.model.SectionType

class SearchUtil @Inject constructor() {
    fun getDisplayTitleForSectionType(context: Context, sectionType: SectionType): String {
        // titleRes must be assigned on every path, so the when has to cover every SectionType
        // before this compiles.
        val titleRes: Int
        when (sectionType) {
            SectionType.Top -> titleRes = R.string.search_top_label
            SectionType.Channel -> titleRes = R.string.search_users_label
            SectionType.Category -> titleRes = R.string.search_games_label
            SectionType.Video -> titleRes = R.string.search_vods_label
        }
        return context.getString(titleRes)
    }
}
