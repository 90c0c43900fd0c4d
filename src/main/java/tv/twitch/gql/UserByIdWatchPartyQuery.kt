/*
 * Looks up one user by an optional id and returns their login, any watch party, and their live
 * stream if there is one. The query requests watchParty with decorated: true. The result holds a
 * session, which describes the party and the watched item, and an error carrying a code. Both are
 * nullable. The stream is read through StreamModelFragment, whose nested channel and tag fragments
 * are all spelled out in the query text. Apollo writes the id through the variables adapter and
 * reads the reply with the response adapter.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserByIdWatchPartyQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserByIdWatchPartyQuery_VariablesAdapter
import tv.twitch.gql.fragment.StreamModelFragment
import tv.twitch.gql.selections.UserByIdWatchPartyQuerySelections
import tv.twitch.gql.type.WatchPartyErrorCode
import tv.twitch.gql.type.WatchPartyItemType
import tv.twitch.gql.type.WatchPartyState

class UserByIdWatchPartyQuery(
  val id: Optional<String?> = Optional.Absent,
) : Query<UserByIdWatchPartyQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserByIdWatchPartyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserByIdWatchPartyQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(UserByIdWatchPartyQuerySelections.root).build()

  override fun document(): String =
      "query UserByIdWatchPartyQuery(\$id: ID) { user(id: \$id) { id login watchParty(decorated: true) { session { id decoration { item { id type title thumbnailURL isMature primeVideoLink details { __typename ... on EpisodeDetails { series season episode } } } } state title viewersCount } error { code } } stream { __typename ...StreamModelFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }"

  override fun id(): String = "c2b18097ec94bf3e2538939e4d1fb41e3f8b6f56b11b54241079519f0af98e62"

  override fun name(): String = "UserByIdWatchPartyQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserByIdWatchPartyQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String =
      "UserByIdWatchPartyQuery(id=$id)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val id: String,
    val login: String,
    val watchParty: WatchParty?,
    val stream: Stream?,
  )

  /**
   * session and error are separate nullable fields. Check both rather than assuming one is set
   * because the other is null.
   */
  data class WatchParty(
    val session: Session?,
    val error: Error?,
  )

  data class Session(
    val id: String,
    val decoration: Decoration?,
    val state: WatchPartyState,
    val title: String,
    val viewersCount: Int,
  )

  /**
   * decoration is nullable, but once present it always holds an item.
   */
  data class Decoration(
    val item: Item,
  )

  data class Item(
    val id: String,
    val type: WatchPartyItemType,
    val title: String,
    val thumbnailURL: String,
    val isMature: Boolean,
    val primeVideoLink: String?,
    val details: Details?,
  )

  /**
   * details may be of several types. onEpisodeDetails is filled only when the returned __typename
   * matches the EpisodeDetails inline fragment, and is null for every other type.
   */
  data class Details(
    val __typename: String,
    val onEpisodeDetails: OnEpisodeDetails?,
  )

  /**
   * Each field is nullable on its own, so a series name can arrive without season or episode
   * numbers.
   */
  data class OnEpisodeDetails(
    val series: String?,
    val season: Int?,
    val episode: Int?,
  )

  data class Error(
    val code: WatchPartyErrorCode,
  )

  data class Stream(
    val __typename: String,
    val streamModelFragment: StreamModelFragment,
  )

  companion object
}
