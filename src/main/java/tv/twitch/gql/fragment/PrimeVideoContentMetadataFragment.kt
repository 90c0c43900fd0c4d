/*
 * Holds one content-metadata record as an immutable Fragment.Data value, with episode details and
 * a rating grouped into nested classes. Details has the same shape as
 * ShelfTitleFragment.ShelfTitleContext: a __typename plus one optional type-specific part.
 * Nullable properties mark values the data may lack.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.WatchPartyItemType

data class PrimeVideoContentMetadataFragment(
  val title: String,
  val type: WatchPartyItemType,
  val details: Details?,
  val contentRating: String?,
  val genres: List<String>,
  val isMature: Boolean,
  val isParentalControlRestricted: Boolean?,
  val primeVideoRating: PrimeVideoRating?,
  val starring: List<String>,
  val summary: String?,
  val thumbnailURL: String,
  val yearPublished: Int?,
) : Fragment.Data {
  data class Details(
    val __typename: String,
    val onEpisodeDetails: OnEpisodeDetails?,
  )

  data class OnEpisodeDetails(
    val series: String?,
    val season: Int?,
    val episode: Int?,
  )

  data class PrimeVideoRating(
    val count: Int,
    val stars: Double,
  )
}
