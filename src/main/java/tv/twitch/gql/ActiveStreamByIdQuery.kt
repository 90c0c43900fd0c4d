/*
 * Describes one Apollo GraphQL query that looks up a user by ID and fetches its ad settings and
 * its active or hosted stream details, and holds the typed result. Apollo builds the request from
 * document() or id() and writes the channelId variable through serializeVariables(). It then
 * parses the JSON reply with adapter() into Data, which wraps a nullable User carrying the two
 * fragment models. rootField() gives the same selections in compiled form. Queries and results
 * compare by value, so two queries for the same channelId are equal and hash alike.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ActiveStreamByIdQuery_ResponseAdapter
import tv.twitch.gql.adapter.ActiveStreamByIdQuery_VariablesAdapter
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragment
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.selections.ActiveStreamByIdQuerySelections

/**
 * channelId is the only input. It alone drives equals(), hashCode() and toString(), and the
 * variables adapter reads it from this instance.
 */
class ActiveStreamByIdQuery(
  val channelId: String,
): Query<ActiveStreamByIdQuery.Data> {
  /**
   * The text holds the operation plus every fragment it spreads, including nested ones such as
   * StreamModelFragment inside HostedStreamModelFragment, because a GraphQL document must define
   * each fragment it uses. $channelId is a required ID passed to user(id:).
   */
  override fun document(): String =
      "query ActiveStreamByIdQuery(\$channelId: ID!) { user(id: \$channelId) { __typename ...AdPropertiesFragment ...ActiveStreamResponseModelFragment } }  fragment AdPropertiesFragment on User { adProperties { adServerDefault hasTurboDisabled hasVodAdsEnabled hasPrerollsDisabled isMultiplayerAdsForSubsEnabled requiredAge vodArchiveMidrolls vodArchiveMidrollsBreakLength vodArchiveMidrollsFrequency } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment HostedStreamModelFragment on User { id login profileImageURL(width: 300) displayName hosting { stream { __typename ...StreamModelFragment } } }  fragment ActiveStreamResponseModelFragment on User { __typename ...HostedStreamModelFragment stream { __typename ...StreamModelFragment } }"

  /**
   * Fixed operation identifier that Apollo can send in place of the full text when persisted
   * queries are in use, so it belongs to this exact document.
   */
  override fun id(): String =
      "c983cde59f0b4cee4be8b349c115ba730736241869c653fbb16df80c608e7972"

  override fun name(): String =
      "ActiveStreamByIdQuery"

  /**
   * The whole query object is handed over, and the generated adapter takes the variable values
   * from its fields.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ActiveStreamByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads a whole JSON object as the response
   * data.
   */
  override fun adapter(): Adapter<ActiveStreamByIdQuery.Data> =
      ActiveStreamByIdQuery_ResponseAdapter.Data.obj()

  /**
   * Compiled form of the selections under the root data field of type Query. It must describe the
   * same shape as the text in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(ActiveStreamByIdQuerySelections.root)
    .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    if (channelId != (other as ActiveStreamByIdQuery).channelId) return false
    return true
  }

  override fun hashCode(): Int = channelId.hashCode()

  override fun toString(): String = "ActiveStreamByIdQuery(channelId=$channelId)"

  /**
   * Both fragment models come from the same user object, because the query spreads both fragments
   * directly on user.
   */
  class User(
    val __typename: String,
    val adPropertiesFragment: AdPropertiesFragment,
    val activeStreamResponseModelFragment: ActiveStreamResponseModelFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      if (__typename != (other as User).__typename) return false
      if (adPropertiesFragment != other.adPropertiesFragment) return false
      if (activeStreamResponseModelFragment != other.activeStreamResponseModelFragment) return false
      return true
    }

    /**
     * Standard 31-multiplier combination, so field order matters. For example, with field hashes
     * 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + adPropertiesFragment.hashCode()
      __result = 31 * __result + activeStreamResponseModelFragment.hashCode()
      return __result
    }

    override fun toString(): String =
        "User(__typename=$__typename, adPropertiesFragment=$adPropertiesFragment, activeStreamResponseModelFragment=$activeStreamResponseModelFragment)"
  }

  /**
   * user is nullable, so callers must handle a missing user. For null, hashCode() returns 0
   * through Kotlin's Any?.hashCode(), and two Data objects with null users are equal.
   */
  class Data(
    val user: User?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      if (user != (other as Data).user) return false
      return true
    }

    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String = "Data(user=$user)"
  }

  /**
   * The empty companion lets other code declare extensions on ActiveStreamByIdQuery.Companion.
   */
  companion object
}
