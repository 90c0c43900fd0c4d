/*
 * Maps the GraphQL watch party types into app models: a channel's current session with its
 * decorating item, and separately a viewer's playback eligibility. GraphQL enums are matched to
 * the app's enums by name, with UNKNOWN for any value the app lacks, so an unfamiliar server value
 * does not stop the parse. Both episode-detail conversions build the same
 * WatchParty.EpisodeDetails from series, season and episode.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.watchparties.PrimeVideoContentMetadataModel
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.models.watchparties.WatchPartyItemType
import tv.twitch.android.models.watchparties.WatchPartyPlaybackInfo
import tv.twitch.android.models.watchparties.WatchPartyPlaybackResponse
import tv.twitch.android.models.watchparties.WatchPartyResult
import tv.twitch.android.models.watchparties.WatchPartyState
import tv.twitch.gql.UserByIdWatchPartyQuery
import tv.twitch.gql.WatchPartyPlaybackTokenQuery
import tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment
import tv.twitch.gql.type.WatchPartyItemType as GqlWatchPartyItemType
import tv.twitch.gql.type.WatchPartyState as GqlWatchPartyState

class WatchPartyResultParser @Inject constructor() {

    /**
     * The channel's watch party session, if any, and the server's error code, if any.
     */
    fun parseWatchPartyResult(watchParty: UserByIdWatchPartyQuery.WatchParty?): WatchPartyResult {
        // No watch party, or a party with no session, gives a null session; the error code is
        // still read below.
        val session = watchParty?.session?.let { session ->
            val item = session.decoration?.item
            // Item fields win over session fields. The title falls back to the session's own
            // title, type is null without an item, and isMature is false without an item.
            WatchParty(
                id = session.id,
                state = parseState(session.state),
                type = item?.type?.let { parseItemType(it) },
                title = item?.title ?: session.title,
                thumbnailUrl = item?.thumbnailURL,
                isMature = item?.isMature ?: false,
                primeVideoLink = item?.primeVideoLink,
                episodeDetails = item?.details?.onEpisodeDetails?.let {
                    WatchParty.EpisodeDetails(series = it.series, season = it.season, episode = it.episode)
                },
                titleId = item?.id
            )
        }
        // The error code is passed on as the enum's raw string, or null when there is no error.
        return WatchPartyResult(session = session, errorCode = watchParty?.error?.code?.rawValue)
    }

    /**
     * Whether the viewer may watch the party's video: eligible viewers get the playback token and
     * where to play from; the others are told to get Prime, or that their region is blocked.
     */
    fun parsePlaybackResponse(watchParty: WatchPartyPlaybackTokenQuery.WatchParty?): WatchPartyPlaybackResponse {
        // A missing session or decoration gives Unknown before any eligibility is read.
        val decoration = watchParty?.session?.decoration ?: return WatchPartyPlaybackResponse.Unknown
        val item = decoration.item
        // Without the per-viewer self block, no eligibility can be judged, so the result is
        // Unknown.
        val self = item.self ?: return WatchPartyPlaybackResponse.Unknown
        val player = decoration.player
        return when {
            // Eligibility needs both canView and a player. A viewer who can view but has no player
            // falls through to the checks below.
            self.eligibility.canView && player != null -> WatchPartyPlaybackResponse.Eligible(
                primeVideoContentMetadata = parseMetadata(item.primeVideoContentMetadataFragment),
                playbackToken = player.token,
                playbackInfo = WatchPartyPlaybackInfo(deviceProxyBaseUrl = player.deviceProxyBaseURL)
            )
            // The Prime upsell is checked before the region, so a viewer flagged for both gets
            // ShowNoPrime.
            self.willShowPrimeUpsell -> WatchPartyPlaybackResponse.ShowNoPrime
            // The reason is matched as a substring, ignoring case. For example, a reason
            // "region_restricted" contains "REGION" and gives RegionBlocked.
            self.eligibility.reason?.contains(REGION, ignoreCase = true) == true -> WatchPartyPlaybackResponse.RegionBlocked
            else -> WatchPartyPlaybackResponse.Unknown
        }
    }

    private fun parseMetadata(fragment: PrimeVideoContentMetadataFragment) = PrimeVideoContentMetadataModel(
        title = fragment.title,
        type = parseItemType(fragment.type),
        episodeDetails = fragment.details?.onEpisodeDetails?.let {
            WatchParty.EpisodeDetails(series = it.series, season = it.season, episode = it.episode)
        },
        thumbnailUrl = fragment.thumbnailURL,
        description = fragment.summary,
        contentAgeRating = fragment.contentRating,
        starRating = fragment.primeVideoRating?.stars,
        yearPublished = fragment.yearPublished,
        genres = fragment.genres,
        cast = fragment.starring,
        isMature = fragment.isMature,
        isParentalControlRestricted = fragment.isParentalControlRestricted
    )

    /**
     * The match is exact and case-sensitive against the raw value. Any raw value with no
     * same-named constant gives UNKNOWN.
     */
    private fun parseState(state: GqlWatchPartyState): WatchPartyState =
        WatchPartyState.values().firstOrNull { it.name == state.rawValue } ?: WatchPartyState.UNKNOWN

    private fun parseItemType(type: GqlWatchPartyItemType): WatchPartyItemType =
        WatchPartyItemType.values().firstOrNull { it.name == type.rawValue } ?: WatchPartyItemType.UNKNOWN

    private companion object {
        /**
         * The text searched for in the ineligibility reason.
         */
        const val REGION = "REGION"
    }
}
