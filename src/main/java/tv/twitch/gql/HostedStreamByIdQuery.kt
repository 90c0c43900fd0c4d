/*
 * Describes a GraphQL query that takes one channel ID, sends it as the $channelId variable, and
 * reads back the matching user together with the fields chosen by HostedStreamModelFragment. The
 * Apollo runtime calls adapter() to parse the response into Data, serializeVariables() to write
 * the variable, and rootField() to get the compiled selection tree, while id(), document() and
 * name() return the companion constants.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.HostedStreamByIdQuery_ResponseAdapter
import tv.twitch.gql.adapter.HostedStreamByIdQuery_VariablesAdapter
import tv.twitch.gql.fragment.HostedStreamModelFragment
import tv.twitch.gql.selections.HostedStreamByIdQuerySelections

/**
 * Fetch the current hosted stream model.
 */
data class HostedStreamByIdQuery(
  val channelId: String
) : Query<HostedStreamByIdQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads a JSON object; the parsed Data.user is
   * nullable, so a response whose user field is null still parses.
   */
  override fun adapter(): Adapter<Data> = HostedStreamByIdQuery_ResponseAdapter.Data.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which writes this instance's channelId as the
   * $channelId value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = HostedStreamByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Builds the root field named "data" of the schema Query type, with the selections describing
   * the same shape that OPERATION_DOCUMENT requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(HostedStreamByIdQuerySelections.root)
    .build()

  companion object {
    const val OPERATION_ID: String =
        "46d00931455e3a22696eaa835d4aeb7a20efa233c0898ade129620138f82c745"

    // The text carries every fragment that HostedStreamModelFragment pulls in, directly or through
    // StreamModelFragment and ChannelModelFragment, because a query document must define each
    // fragment it spreads; aliases such as streamDate: createdAt mean the parsed keys differ from
    // the schema field names.
    const val OPERATION_DOCUMENT: String = "query HostedStreamByIdQuery(\$channelId: ID!) { user(id: \$channelId) { __typename ...HostedStreamModelFragment } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment HostedStreamModelFragment on User { id login profileImageURL(width: 300) displayName hosting { stream { __typename ...StreamModelFragment } } }" // ktlint-disable max-line-length

    const val OPERATION_NAME: String = "HostedStreamByIdQuery"
  }

  data class Data(
    val user: User?
  ) : Query.Data

  /**
   * A user's information.
   */
  data class User(
    val __typename: String,
    val hostedStreamModelFragment: HostedStreamModelFragment
  )
}
