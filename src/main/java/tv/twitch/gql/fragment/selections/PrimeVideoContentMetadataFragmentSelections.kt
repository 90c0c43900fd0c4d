/*
 * Lists the fields the Prime Video content-metadata fragment asks for: title, item type, ratings,
 * genres, cast, summary, thumbnail, year and a details object. details has the polymorphic type
 * WatchPartyItemDetails, so it selects __typename and an inline fragment that applies only when
 * the concrete type is EpisodeDetails. The lists nest from the leaves up to root. They are
 * declared in that order so each one exists before the list that references it.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PrimeVideoRating
import tv.twitch.gql.type.WatchPartyItemDetails
import tv.twitch.gql.type.WatchPartyItemType

object PrimeVideoContentMetadataFragmentSelections {
  /**
   * All three fields are nullable, so an episode may lack a series, season or episode number;
   * these are read only when details resolves to EpisodeDetails.
   */
  private val onEpisodeDetails: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "series",
          type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "season",
          type = GraphQLInt.type
        ).build(), 
        CompiledField.Builder(
            name = "episode",
          type = GraphQLInt.type
        ).build()
      )

  /**
   * __typename is what lets a reader decide whether onEpisodeDetails applies; for any other
   * concrete type only __typename is read.
   */
  private val details: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledFragment.Builder(
            typeCondition = "EpisodeDetails",
          possibleTypes = listOf("EpisodeDetails")
        ).selections(onEpisodeDetails).build()
      )

  /**
   * count (an int) and stars (a float) are both required once a primeVideoRating object exists.
   */
  private val primeVideoRating: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "count",
          type = GraphQLInt.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "stars",
          type = GraphQLFloat.type.notNull()
        ).build()
      )

  /**
   * Type wrappers read from the inside out: GraphQLString.type.notNull().list().notNull() is
   * [String!]!, so genres and starring are always lists, possibly empty, with no null entries.
   * isMature is required, while isParentalControlRestricted, contentRating, summary and
   * yearPublished may be null.
   */
  val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "type",
          type = WatchPartyItemType.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "details",
          type = WatchPartyItemDetails.type
        ).selections(details).build(), 
        CompiledField.Builder(
            name = "contentRating",
          type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "genres",
          type = GraphQLString.type.notNull().list().notNull()
        ).build(), 
        CompiledField.Builder(
            name = "isMature",
          type = GraphQLBoolean.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "isParentalControlRestricted",
          type = GraphQLBoolean.type
        ).build(), 
        CompiledField.Builder(
            name = "primeVideoRating",
          type = PrimeVideoRating.type
        ).selections(primeVideoRating).build(), 
        CompiledField.Builder(
            name = "starring",
          type = GraphQLString.type.notNull().list().notNull()
        ).build(), 
        CompiledField.Builder(
            name = "summary",
          type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "thumbnailURL",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "yearPublished",
          type = GraphQLInt.type
        ).build()
      )
}
