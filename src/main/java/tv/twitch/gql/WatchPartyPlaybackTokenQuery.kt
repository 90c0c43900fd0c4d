/*
 * Fetches the playback setup for a user's watch party: the optional user id and access token are
 * sent as variables, and the reply goes through user, watchParty, session and decoration down to
 * the player credentials and the item being watched. Every level from user to player is nullable,
 * so a caller has to check each step before reading token, deviceProxyBaseURL or sdkInit. The item
 * combines its own id and viewing eligibility with the PrimeVideoContentMetadataFragment fields,
 * which are read from the same JSON object.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.WatchPartyPlaybackTokenQuery_ResponseAdapter
import tv.twitch.gql.adapter.WatchPartyPlaybackTokenQuery_VariablesAdapter
import tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment
import tv.twitch.gql.selections.WatchPartyPlaybackTokenQuerySelections

/**
 * Both variables default to Optional.Absent; this id property is separate from the id() method,
 * which returns the fixed operation identifier.
 */
class WatchPartyPlaybackTokenQuery(
  val id: Optional<String?> = Optional.Absent,
  val accessToken: Optional<String?> = Optional.Absent,
) : Query<WatchPartyPlaybackTokenQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    WatchPartyPlaybackTokenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = WatchPartyPlaybackTokenQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(WatchPartyPlaybackTokenQuerySelections.root).build()

  /**
   * decorated: true is fixed in the text, and the inline fragment on EpisodeDetails adds series,
   * season and episode only when details has that type; the fragment definition is appended
   * because the item spreads it.
   */
  override fun document(): String =
      "query WatchPartyPlaybackTokenQuery(\$id: ID, \$accessToken: String) { user(id: \$id) { watchParty(accessToken: \$accessToken, decorated: true) { session { id decoration { player { token deviceProxyBaseURL sdkInit } item { __typename id self { eligibility { canView reason } willShowPrimeUpsell } ...PrimeVideoContentMetadataFragment } } } } } }  fragment PrimeVideoContentMetadataFragment on WatchPartyItem { title type details { __typename ... on EpisodeDetails { series season episode } } contentRating genres isMature isParentalControlRestricted primeVideoRating { count stars } starring summary thumbnailURL yearPublished }"

  override fun id(): String = "1e280560793311e4eba6a493b8cf25ac5752afc9446881d6d7887ad3dabedf73"

  override fun name(): String = "WatchPartyPlaybackTokenQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WatchPartyPlaybackTokenQuery) return false
    return id == other.id &&
        accessToken == other.accessToken
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + accessToken.hashCode()
    return result
  }

  override fun toString(): String =
      "WatchPartyPlaybackTokenQuery(id=$id, accessToken=$accessToken)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val watchParty: WatchParty?,
  )

  data class WatchParty(
    val session: Session?,
  )

  data class Session(
    val id: String,
    val decoration: Decoration?,
  )

  data class Decoration(
    val player: Player?,
    val item: Item,
  )

  data class Player(
    val token: String,
    val deviceProxyBaseURL: String,
    val sdkInit: String,
  )

  /**
   * Item itself is never null inside a Decoration, but self may be; when self is present, canView
   * and willShowPrimeUpsell are always set and only reason can be null.
   */
  data class Item(
    val __typename: String,
    val id: String,
    val self: Self?,
    val primeVideoContentMetadataFragment: PrimeVideoContentMetadataFragment,
  )

  data class Self(
    val eligibility: Eligibility,
    val willShowPrimeUpsell: Boolean,
  )

  data class Eligibility(
    val canView: Boolean,
    val reason: String?,
  )

  companion object
}
