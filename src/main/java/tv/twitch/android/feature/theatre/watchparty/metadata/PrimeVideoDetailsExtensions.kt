package tv.twitch.android.feature.theatre.watchparty.metadata

import android.content.Context
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.watchparties.PrimeVideoContentMetadataModel
import tv.twitch.android.models.watchparties.WatchPartyItemType
import tv.twitch.android.util.NullableUtils

/**
 * The details sheet's title, as WatchParty.getContentMetadataTitle gives it: an episode shows its
 * series, a movie its title, other types "".
 */
fun getMetadataTitle(model: PrimeVideoContentMetadataModel): String = when (model.type) {
    WatchPartyItemType.MOVIE -> model.title ?: ""
    WatchPartyItemType.EPISODE -> model.episodeDetails?.series ?: ""
    WatchPartyItemType.SERIES,
    WatchPartyItemType.SEASON,
    WatchPartyItemType.UNKNOWN,
    null -> ""
}

/**
 * The line under the title: season, episode and episode title for an episode with both; null
 * otherwise.
 */
fun getMetadataDetails(model: PrimeVideoContentMetadataModel, context: Context): String? = when (model.type) {
    WatchPartyItemType.EPISODE -> NullableUtils.ifNotNull(model.title, model.episodeDetails) { title, details ->
        context.getString(R.string.watch_party_details_episode_format_only, "${details.season}", "${details.episode}", title)
    }
    WatchPartyItemType.MOVIE,
    WatchPartyItemType.SERIES,
    WatchPartyItemType.SEASON,
    WatchPartyItemType.UNKNOWN,
    null -> null
}
