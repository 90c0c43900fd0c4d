/*
 * Asks whether the viewer is a moderator of a given channel. channelId is an optional variable
 * matching the nullable ID argument in the document. The reply goes Data to User to Self, and each
 * level as well as isModerator can be null, so callers get null rather than false when any part of
 * the chain is missing.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CanModerateChannelQuery_ResponseAdapter
import tv.twitch.gql.adapter.CanModerateChannelQuery_VariablesAdapter
import tv.twitch.gql.selections.CanModerateChannelQuerySelections

public data class CanModerateChannelQuery(
  public val channelId: Optional<String>  = Optional.Absent,
) : Query<CanModerateChannelQuery.Data> {
  override fun id(): String = "13809bdb9b00d2d445475bdd5be863161c7915b3076784af522bc5a23efc81df"

  override fun name(): String = "CanModerateChannelQuery"

  override fun document(): String =
      "query CanModerateChannelQuery(${'$'}channelId: ID) { user(id: ${'$'}channelId) { self { isModerator } } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CanModerateChannelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CanModerateChannelQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      ).selections(CanModerateChannelQuerySelections.root).build()

  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val self: Self?,
  )

  public data class Self(
    public val isModerator: Boolean?,
  )

  public companion object
}
