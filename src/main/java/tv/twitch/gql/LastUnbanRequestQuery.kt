/*
 * Describes a GraphQL query that looks up the most recent unban request and the chat ban record
 * for one user in one channel. Apollo calls serializeVariables to write the two IDs, sends
 * document() or id(), and parses the reply with adapter() into Data. The nested classes follow the
 * selection path user → channel → self → lastUnbanRequest, with chatRoomBanStatus beside it at the
 * root.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.LastUnbanRequestQuery_ResponseAdapter
import tv.twitch.gql.adapter.LastUnbanRequestQuery_VariablesAdapter
import tv.twitch.gql.selections.LastUnbanRequestQuerySelections
import tv.twitch.gql.type.UnbanRequestStatus

data class LastUnbanRequestQuery(
  val channel: String,
  val user: String,
) : Query<LastUnbanRequestQuery.Data> {
  /**
   * Both variables are declared ID! in the document, so the generated adapter always writes
   * channel and user.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
    LastUnbanRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<LastUnbanRequestQuery.Data>  =
    LastUnbanRequestQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
  ).selections(LastUnbanRequestQuerySelections.root).build()

  /**
   * The channel value fills both user(id:) and chatRoomBanStatus channelID, while the user value
   * reaches only userID.
   */
  override fun document(): String =
      "query LastUnbanRequestQuery(${'$'}channel: ID!, ${'$'}user: ID!) { user(id: ${'$'}channel) { channel { self { lastUnbanRequest { id status createdAt resolverMessage resolvedBy { id } } } } } chatRoomBanStatus(channelID: ${'$'}channel, userID: ${'$'}user) { createdAt } }"

  override fun id(): String = "f7f9fc419a1f91ac01cd4b67462914f3622fde3c11f23a3b4fe888738cd6aaff"

  override fun name(): String = "LastUnbanRequestQuery"

  /**
   * Returns the last unban request for the given user in a channel.
   */
  data class Data(
    val user: User?,
    val chatRoomBanStatus: ChatRoomBanStatus?,
  ) : Query.Data

  /**
   * Every hop down to LastUnbanRequest is nullable, so callers must null-check the whole chain, as
   * in user?.channel?.self?.lastUnbanRequest.
   */
  data class User(
    val channel: Channel?,
  )

  data class Channel(
    val self: Self?,
  )

  data class Self(
    val lastUnbanRequest: LastUnbanRequest?,
  )

  /**
   * Only resolverMessage and resolvedBy may be null, and createdAt is kept as a raw String.
   */
  data class LastUnbanRequest(
    val id: String,
    val status: UnbanRequestStatus,
    val createdAt: String,
    /**
     * Optional response supplied by the resolver.
     */
    val resolverMessage: String?,
    val resolvedBy: ResolvedBy?,
  )

  data class ResolvedBy(
    val id: String,
  )

  data class ChatRoomBanStatus(
    val createdAt: String,
  )

  companion object
}
