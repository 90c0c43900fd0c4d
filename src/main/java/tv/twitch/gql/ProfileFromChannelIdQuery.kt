/*
 * Describes a GraphQL query that fetches a user's profile by channel id and, when asked to, a
 * second aliased lookup of the same user that carries active-stream and ad data. The query object
 * gives Apollo its operation text, name and id, writes its two variables through a variables
 * adapter, and returns a response adapter that parses the JSON into the nested Data, User,
 * ChannelMetadata and ActiveStreamResponse classes. Each class keeps its fragment data as separate
 * fragment objects rather than flattening it. The query and the data classes compare and hash by
 * value, so two queries with equal variables are interchangeable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ProfileFromChannelIdQuery_ResponseAdapter
import tv.twitch.gql.adapter.ProfileFromChannelIdQuery_VariablesAdapter
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragment
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.ChannelProfileMetadataFragment
import tv.twitch.gql.selections.ProfileFromChannelIdQuerySelections

class ProfileFromChannelIdQuery(public val channelId: String,
    public val includeActiveStream: Boolean) :
    Query<ProfileFromChannelIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes channelId and includeActiveStream as the
    // $channelId and $includeActiveStream variables declared in the document.
    ProfileFromChannelIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object, and the parsed shape follows the
   * response adapter.
   */
  override fun adapter(): Adapter<Data> = ProfileFromChannelIdQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree under a field named "data" that is typed as the schema's Query
   * type, so Apollo can work with the response fields without parsing the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(ProfileFromChannelIdQuerySelections.root)
    .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileFromChannelIdQuery) return false

    // Equality covers both variables, so the same channel with includeActiveStream true and with
    // it false gives two distinct queries.
    return channelId == other.channelId && includeActiveStream == other.includeActiveStream
  }

  override fun hashCode(): Int {
    var result = channelId.hashCode()
    // The Boolean adds 1 or 0. For example, with a channelId hash of h and a value of true, the
    // result is 31*h+1.
    result = 31 * result + (if (includeActiveStream) 1 else 0)
    return result
  }

  override fun toString(): String =
      "ProfileFromChannelIdQuery(channelId=$channelId, includeActiveStream=$includeActiveStream)"

  data class Data(
    val user: User?,
    val activeStreamResponse: ActiveStreamResponse?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return user == other.user && activeStreamResponse == other.activeStreamResponse
    }

    override fun hashCode(): Int {
      // Null fields hash as 0, which matches the null-safe equality above.
      var result = user?.hashCode() ?: 0
      result = 31 * result + (activeStreamResponse?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * __typename is selected next to the ChannelModelFragment spread, and channelMetadata holds the
   * user's channel field under an alias.
   */
  data class User(
    val __typename: String,
    val channelMetadata: ChannelMetadata?,
    val primaryColorHex: String?,
    val channelModelFragment: ChannelModelFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false

      return __typename == other.__typename &&
          channelMetadata == other.channelMetadata &&
          primaryColorHex == other.primaryColorHex &&
          channelModelFragment == other.channelModelFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (channelMetadata?.hashCode() ?: 0)
      result = 31 * result + (primaryColorHex?.hashCode() ?: 0)
      result = 31 * result + channelModelFragment.hashCode()
      return result
    }
  }

  /**
   * Wraps the aliased channel object. Its fields come only through the
   * ChannelProfileMetadataFragment spread, plus __typename.
   */
  data class ChannelMetadata(
    val __typename: String,
    val channelProfileMetadataFragment: ChannelProfileMetadataFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ChannelMetadata) return false

      return __typename == other.__typename &&
          channelProfileMetadataFragment == other.channelProfileMetadataFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + channelProfileMetadataFragment.hashCode()
      return result
    }
  }

  /**
   * Both fragments are spread on the same aliased user object, so one JSON object fills both
   * fragment fields.
   */
  data class ActiveStreamResponse(
    val __typename: String,
    val activeStreamResponseModelFragment: ActiveStreamResponseModelFragment,
    val adPropertiesFragment: AdPropertiesFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActiveStreamResponse) return false

      return __typename == other.__typename &&
          activeStreamResponseModelFragment == other.activeStreamResponseModelFragment &&
          adPropertiesFragment == other.adPropertiesFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + activeStreamResponseModelFragment.hashCode()
      result = 31 * result + adPropertiesFragment.hashCode()
      return result
    }
  }

  companion object {
    /**
     * Opaque identifier returned by id(). It is paired with OPERATION_DOCUMENT, so editing one
     * without the other can leave them mismatched.
     */
    val OPERATION_ID: String =
        "d36a05ab6bcb115fab30c515ea1405ab749da95c3558ae32167549c2a07c28bc"

    /**
     * Asks for user twice with the same $channelId, once plainly and once aliased as
     * activeStreamResponse, so the two groups of fragments arrive in separate objects. The
     * fragment definitions those spreads reach are appended after the query, including nested ones
     * such as StreamModelFragment, which spreads ChannelModelFragment again for the broadcaster.
     */
    val OPERATION_DOCUMENT: String =
        "query ProfileFromChannelIdQuery(\$channelId: ID!, \$includeActiveStream: Boolean!) { user(id: \$channelId) { __typename ...ChannelModelFragment channelMetadata: channel { __typename ...ChannelProfileMetadataFragment } primaryColorHex } activeStreamResponse: user(id: \$channelId) @include(if: \$includeActiveStream) { __typename ...ActiveStreamResponseModelFragment ...AdPropertiesFragment } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment SocialMediasFragment on Channel { socialMedias { id name title url } }  fragment ChannelProfileMetadataFragment on Channel { __typename ...SocialMediasFragment home { preferences { heroPreset } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment HostedStreamModelFragment on User { id login profileImageURL(width: 300) displayName hosting { stream { __typename ...StreamModelFragment } } }  fragment ActiveStreamResponseModelFragment on User { __typename ...HostedStreamModelFragment stream { __typename ...StreamModelFragment } }  fragment AdPropertiesFragment on User { adProperties { adServerDefault hasTurboDisabled hasVodAdsEnabled hasPrerollsDisabled isMultiplayerAdsForSubsEnabled requiredAge vodArchiveMidrolls vodArchiveMidrollsBreakLength vodArchiveMidrollsFrequency } }"

    /**
     * Returned by name(), and it matches the operation name written in the document.
     */
    val OPERATION_NAME: String = "ProfileFromChannelIdQuery"
  }
}
