/*
 * Declares the union type WatchPartyItemDetails, whose possible members are the episode, movie,
 * season and series details types.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class WatchPartyItemDetails(
) {
  companion object {
    val type: UnionType = UnionType("WatchPartyItemDetails", EpisodeDetails.type, MovieDetails.type, SeasonDetails.type, SeriesDetails.type)
  }
}
