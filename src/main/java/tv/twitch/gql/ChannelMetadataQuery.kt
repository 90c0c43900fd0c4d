/*
 * Describes one GraphQL query that fetches a user's ad properties together with the live stream's
 * broadcaster software, game content tags and stream tags. The query object carries the optional
 * user id variable. Apollo writes it with serializeVariables, sends the operation, and decodes the
 * JSON reply through adapter() into the nested Data, User, Stream, Game and tag classes.
 * rootField() exposes the same selection tree under a root field named data.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelMetadataQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelMetadataQuery_VariablesAdapter
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.selections.ChannelMetadataQuerySelections

public data class ChannelMetadataQuery(
  public val userId: Optional<String?> = Optional.Absent,
) : Query<ChannelMetadataQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    ChannelMetadataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ChannelMetadataQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChannelMetadataQuerySelections.root).build()

  /**
   * user is null whenever the reply's user field is null, for example when no user matches the id.
   */
  public data class Data(
    public val user: User?,
  ) : Query.Data

  /**
   * The fragment is spread directly on User, so its fields come from the same JSON object as
   * __typename and it is present whenever user is.
   */
  public data class User(
    public val __typename: String,
    public val stream: Stream?,
    public val adPropertiesFragment: AdPropertiesFragment,
  )

  /**
   * Stream is null when the user has no stream in the reply, and either tag list may also be null
   * independently.
   */
  public data class Stream(
    public val broadcasterSoftware: String?,
    public val game: Game?,
    public val tags: List<Tag1>?,
  )

  public data class Game(
    public val tags: List<Tag>?,
  )

  /**
   * Content tag of the stream's game.
   */
  public data class Tag(
    public val tagName: String,
  )

  /**
   * Tag set on the stream itself.
   */
  public data class Tag1(
    public val tagName: String,
    public val isLanguageTag: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "3e57b94fb6692a48fa0bc0980ab5ebd7af7358e85d4d86e7f80d08029b699208"

    public const val OPERATION_NAME: String = "ChannelMetadataQuery"

    /**
     * The fragment definition must travel inside the document because the query spreads it. A
     * field added here needs matching changes in the response adapter and the selections.
     */
    public const val OPERATION_DOCUMENT: String =
        "query ChannelMetadataQuery(\$userId: ID) { user(id: \$userId) { __typename ...AdPropertiesFragment stream { broadcasterSoftware game { tags(tagType: CONTENT) { tagName } } tags { tagName isLanguageTag } } } }  fragment AdPropertiesFragment on User { adProperties { adServerDefault hasTurboDisabled hasVodAdsEnabled hasPrerollsDisabled isMultiplayerAdsForSubsEnabled requiredAge vodArchiveMidrolls vodArchiveMidrollsBreakLength vodArchiveMidrollsFrequency } }"
  }
}
