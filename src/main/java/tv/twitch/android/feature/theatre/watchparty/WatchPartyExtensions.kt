/*
 * Derives display text for a watch party's content from its item type: a title line and an
 * optional details line.
 */
package tv.twitch.android.feature.theatre.watchparty

import android.content.Context
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.models.watchparties.WatchPartyItemType
import tv.twitch.android.util.NullableUtils

/**
 * Movies show their own title and episodes show their series name; any other type, a null type or
 * a missing value gives an empty string.
 */
fun WatchParty.getContentMetadataTitle(): String {
    return when (type) {
        WatchPartyItemType.MOVIE -> title ?: ""
        WatchPartyItemType.EPISODE -> episodeDetails?.series ?: ""
        WatchPartyItemType.SERIES,
        WatchPartyItemType.SEASON,
        WatchPartyItemType.UNKNOWN,
        null -> ""
    }
}

/**
 * Only episodes get details, formatted from the season number, the episode number and the title
 * when both the title and the episode details are present.
 */
fun WatchParty.getContentMetadataDetails(context: Context): String? {
    return when (type) {
        WatchPartyItemType.MOVIE -> null
        WatchPartyItemType.EPISODE -> NullableUtils.ifNotNull(title, episodeDetails) { title, details ->
            context.getString(R.string.watch_party_details_episode_format_only, "${details.season}", "${details.episode}", title)
        }
        WatchPartyItemType.SERIES,
        WatchPartyItemType.SEASON,
        WatchPartyItemType.UNKNOWN,
        null -> null
    }
}
