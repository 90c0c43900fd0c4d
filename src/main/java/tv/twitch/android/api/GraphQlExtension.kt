/*
 * Convert app-side sort, VOD type and clip date filter values into the forms that GraphQL requests
 * take. Each when has no else branch, so a new constant in a source enum stops the build until it
 * is mapped here. Each UNKNOWN constant maps to the schema's UNKNOWN__ value, and one VOD request
 * type can stand for several broadcast types.
 */
package tv.twitch.android.api

import tv.twitch.android.models.clips.ClipsDateFilter
import tv.twitch.android.shared.api.pub.GameSort
import tv.twitch.android.shared.api.pub.StreamSort
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.gql.type.BroadcastType

fun GameSort.toGql() = when (this) {
    GameSort.VIEWER_COUNT -> tv.twitch.gql.type.GameSort.VIEWER_COUNT
    GameSort.RELEVANCE -> tv.twitch.gql.type.GameSort.RELEVANCE
    GameSort.UNKNOWN -> tv.twitch.gql.type.GameSort.UNKNOWN__
}

fun StreamSort.toGql() = when (this) {
    StreamSort.VIEWER_COUNT -> tv.twitch.gql.type.StreamSort.VIEWER_COUNT
    StreamSort.VIEWER_COUNT_ASC -> tv.twitch.gql.type.StreamSort.VIEWER_COUNT_ASC
    StreamSort.RECENT -> tv.twitch.gql.type.StreamSort.RECENT
    StreamSort.RELEVANCE -> tv.twitch.gql.type.StreamSort.RELEVANCE
    StreamSort.CSGO_SKILL -> tv.twitch.gql.type.StreamSort.CSGO_SKILL
    StreamSort.LOL_SUMMONER_RANK -> tv.twitch.gql.type.StreamSort.LOL_SUMMONER_RANK
    StreamSort.UNKNOWN -> tv.twitch.gql.type.StreamSort.UNKNOWN__
}

/**
 * A request type becomes a list because one request can cover several broadcast types; past
 * broadcasts are sent as ARCHIVE.
 */
fun VodRequestType.toGql(): List<BroadcastType> = when (this) {
    VodRequestType.HIGHLIGHT -> listOf(BroadcastType.HIGHLIGHT)
    VodRequestType.PAST_BROADCAST -> listOf(BroadcastType.ARCHIVE)
    VodRequestType.UPLOAD -> listOf(BroadcastType.UPLOAD)
    VodRequestType.PAST_BROADCAST_AND_UPLOAD -> listOf(BroadcastType.ARCHIVE, BroadcastType.UPLOAD)
    VodRequestType.PAST_PREMIERE -> listOf(BroadcastType.PAST_PREMIERE)
    // ALL expands to the four broadcast types ARCHIVE, PAST_PREMIERE, HIGHLIGHT and UPLOAD.
    VodRequestType.ALL -> listOf(BroadcastType.ARCHIVE, BroadcastType.PAST_PREMIERE, BroadcastType.HIGHLIGHT, BroadcastType.UPLOAD)
}

/**
 * Despite its name, this returns ClipsApi's own TopClipsDateFilter rather than a generated GraphQL
 * type.
 */
fun ClipsDateFilter.toGql(): ClipsApi.TopClipsDateFilter = when (this) {
    ClipsDateFilter.LastDay -> ClipsApi.TopClipsDateFilter.LastDay
    ClipsDateFilter.LastWeek -> ClipsApi.TopClipsDateFilter.LastWeek
    ClipsDateFilter.LastMonth -> ClipsApi.TopClipsDateFilter.LastMonth
    ClipsDateFilter.All -> ClipsApi.TopClipsDateFilter.All
}
