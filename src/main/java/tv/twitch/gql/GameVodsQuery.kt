/*
 * Requests one page of videos for a named game, filtered by broadcast types and ordered by a
 * required sort. The runtime serializes the five properties as variables, sends the document or
 * operation id, and reads the reply into `Data`, `Game` and `Videos`. The page itself sits in
 * `VideoConnectionFragment` as edges of video nodes with cursors, plus `pageInfo.hasNextPage`. To
 * page forward, a caller builds a new query with the last edge's cursor as `vodCursor` and repeats
 * while `hasNextPage` is true. Because every property takes part in equality, each page is a
 * distinct query.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GameVodsQuery_ResponseAdapter
import tv.twitch.gql.adapter.GameVodsQuery_VariablesAdapter
import tv.twitch.gql.fragment.VideoConnectionFragment
import tv.twitch.gql.selections.GameVodsQuerySelections
import tv.twitch.gql.type.BroadcastType
import tv.twitch.gql.type.VideoSort

/**
 * Pages through a game's videos. limit feeds `first` and vodCursor feeds `after`, so passing
 * the cursor of the last edge from one page requests the page after it.
 */
class GameVodsQuery(
  val gameName: String,
  val limit: Optional<Int?>,
  val vodCursor: Optional<String?>,
  broadcastType: Optional<List<BroadcastType>?>,
  val sortMethod: VideoSort,
) : Query<GameVodsQuery.Data> {
  /**
   * Exposed as a property so the variables adapter can read it as `this.broadcastType`; a null
   * list inside `Optional.Present` sends an explicit null filter.
   */
  public val broadcastType: Optional<List<BroadcastType>?> = broadcastType

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // `document()` names two variables differently from their properties: `limit` is sent as
    // `$vodCount` and `broadcastType` as `$types`.
    GameVodsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GameVodsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
  ).selections(GameVodsQuerySelections.root).build()

  /**
   * `$gameName` and `$sortMethod` are non-null in the document while count, cursor and types may
   * be omitted; aliases such as `vodDate`, `vodTitle`, `vodViewCount` and the two thumbnail sizes
   * (320×180 and 640×360) set the JSON keys the fragments read.
   */
  public override fun document(): String =
      "query GameVodsQuery(\$gameName: String!, \$vodCount: Int, \$vodCursor: Cursor, \$types: [BroadcastType!], \$sortMethod: VideoSort!) { game(name: \$gameName) { videos(first: \$vodCount, after: \$vodCursor, types: \$types, sort: \$sortMethod) { __typename ...VideoConnectionFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment VideoConnectionFragment on VideoConnection { edges { node { __typename ...VodModelFragment } cursor } pageInfo { hasNextPage } }"

  public override fun id(): String =
      "9232c8d649f6b5e5efca4add3cc4f930211988c1c13e076be78df7814e39b804"

  public override fun name(): String = "GameVodsQuery"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameVodsQuery) return false
    // All five properties are compared, so queries that differ only in cursor, or in
    // `Optional.Absent` versus `Present(null)`, are not equal.
    return gameName == other.gameName &&
        limit == other.limit &&
        vodCursor == other.vodCursor &&
        broadcastType == other.broadcastType &&
        sortMethod == other.sortMethod
  }

  public override fun hashCode(): Int {
    var result = gameName.hashCode()
    // Folds each property hash in with multiplier 31, and Int overflow wraps silently. If every
    // property hashed to 1, the steps would give 32, 993, 30784, and finally 954305.
    result = 31 * result + limit.hashCode()
    result = 31 * result + vodCursor.hashCode()
    result = 31 * result + broadcastType.hashCode()
    result = 31 * result + sortMethod.hashCode()
    return result
  }

  /**
   * Prints every variable, including the cursor, which helps tell page requests apart in logs.
   */
  public override fun toString(): String =
      "GameVodsQuery(gameName=$gameName, limit=$limit, vodCursor=$vodCursor, broadcastType=$broadcastType, sortMethod=$sortMethod)"

  public data class Data(
    public val game: Game?,
  ) : Query.Data

  /**
   * `videos` is nullable, so a found game may still come back without a video connection.
   */
  public data class Game(
    public val videos: Videos?,
  )

  public data class Videos(
    public val __typename: String,
    public val videoConnectionFragment: VideoConnectionFragment,
  )

  public companion object
}
