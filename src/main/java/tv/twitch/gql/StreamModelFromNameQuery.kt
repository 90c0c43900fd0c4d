/*
 * Describes a GraphQL query that finds a user by login name and reads that user's stream through
 * StreamModelWithFreeformTagsFragment. The Apollo runtime takes the id, document and name from
 * this class and writes the two variables through the variables adapter. It then parses the reply
 * through the response adapter into Data, then User, then Stream. The document string holds every
 * fragment the query spreads, nested from StreamModelWithFreeformTagsFragment down to the channel
 * and tag fragments, so the whole selection travels in one string.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.StreamModelFromNameQuery_ResponseAdapter
import tv.twitch.gql.adapter.StreamModelFromNameQuery_VariablesAdapter
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragment
import tv.twitch.gql.selections.StreamModelFromNameQuerySelections

data class StreamModelFromNameQuery(
    val channelName: Optional<kotlin.String?>,
    val includesFreeformTags: Boolean,
) : Query<StreamModelFromNameQuery.Data> {

  override fun id(): String {
    // Apollo uses this string as the operation id, for example for persisted queries, so it should
    // change together with the text of document().
    return "e77233bbd03e41e088c3d383052f3df7f6ecfb3a8213842d076034a0db6c2a17"
  }

  override fun document(): String {
    // Both \$ and ${'$'} give a literal dollar sign in a Kotlin string, so the variable references
    // reach the server as written. previewImageURL is fetched four times under aliases: three at
    // fixed sizes such as 80 by 45 and 640 by 360, and one template with no size arguments.
    return "query StreamModelFromNameQuery(\$channelName: String, \$includesFreeformTags: Boolean!) { user(login: \$channelName) { stream { __typename ...StreamModelWithFreeformTagsFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: ${'$'}includesFreeformTags) { __typename ...FreeformTagFragment } }"
  }

  override fun name(): String = "StreamModelFromNameQuery"

  /**
   * obj() wraps the generated object adapter so Apollo can read the top-level response object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = StreamModelFromNameQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = StreamModelFromNameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The root field is named data and typed as the schema Query. Its selections come from the
   * generated selections object, which must match the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type).apply {
    selections(StreamModelFromNameQuerySelections.root)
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
   * Only the User and Data levels above this class are nullable, so callers must handle a null
   * user or a null stream before they reach the fragment object.
   */
  data class Stream(
    val __typename: String,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment,
  )
}
