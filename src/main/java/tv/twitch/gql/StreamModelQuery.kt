/*
 * Describes a GraphQL query that finds a user by channel id and returns that user's stream shaped
 * by StreamModelWithFreeformTagsFragment. Apollo reads the operation id and document from this
 * class and writes the variables through StreamModelQuery_VariablesAdapter. It then decodes the
 * reply with StreamModelQuery_ResponseAdapter into Data, User and Stream. The fragment definitions
 * inside the document are the same as those in StreamModelFromNameQuery; only the operation header
 * differs, using user(id:) instead of user(login:).
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.StreamModelQuery_ResponseAdapter
import tv.twitch.gql.adapter.StreamModelQuery_VariablesAdapter
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragment
import tv.twitch.gql.selections.StreamModelQuerySelections

/**
 * channelId is typed ID in the document, but here it is a nullable String wrapped in Optional with
 * no default, so each caller states whether to send it. includesFreeformTags is always sent
 * because the document declares it Boolean!.
 */
data class StreamModelQuery(
  val channelId: Optional<kotlin.String?>,
  val includesFreeformTags: Boolean,
) : Query<StreamModelQuery.Data> {

  override fun id(): String {
    // This id is paired with the document text below; editing one without the other leaves Apollo
    // with an id that no longer names this exact operation.
    return "6c40d75e18fd92fc2c8445949ffe15d53687c877fa77c351eaa213022c21e70a"
  }

  override fun document(): String {
    // freeformTags is the only conditional field, guarded by @include on includesFreeformTags.
    // Everything else in the fragment tree, including broadcaster, game, tags and the aliased
    // preview sizes, is requested every time.
    return "query StreamModelQuery(\$channelId: ID, \$includesFreeformTags: Boolean!) { user(id: \$channelId) { stream { __typename ...StreamModelWithFreeformTagsFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: ${'$'}includesFreeformTags) { __typename ...FreeformTagFragment } }"
  }

  override fun name(): String = "StreamModelQuery"

  override fun adapter(): Adapter<Data> = StreamModelQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = StreamModelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Gives Apollo the selection tree of this operation, rooted at a field named data of the schema
   * Query type and built from StreamModelQuerySelections.root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type).apply {
    selections(StreamModelQuerySelections.root)
  }.build()

  companion object {
  }

  /**
   * User field of the query
   *
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * Stream field of a User
   */
  data class User(
    val stream: Stream?,
  )

  /**
   * __typename and the fragment object are non-null once a stream is present; a missing user or
   * stream shows up as null one level up.
   */
  data class Stream(
    val __typename: String,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment,
  )
}
