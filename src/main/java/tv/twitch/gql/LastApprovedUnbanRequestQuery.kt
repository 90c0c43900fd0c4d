/*
 * Builds a GraphQL query that takes a user id as channel and reads that channel's self block for
 * its last unban request, with id, status and resolver message. Variables go out through the
 * variables adapter, and adapter() decodes the reply into nested Data classes where each link from
 * user down to lastUnbanRequest may be null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.LastApprovedUnbanRequestQuery_ResponseAdapter
import tv.twitch.gql.adapter.LastApprovedUnbanRequestQuery_VariablesAdapter
import tv.twitch.gql.selections.LastApprovedUnbanRequestQuerySelections
import tv.twitch.gql.type.UnbanRequestStatus

data class LastApprovedUnbanRequestQuery(
  val channel: String,
) : Query<LastApprovedUnbanRequestQuery.Data> {
  override fun id(): String = "57c1c020f58bc0f5794f5ef17d7fc2608d50129f24fe3cc8b15b55a1ed1b4dfe"

  /**
   * Matches the operation name in document() rather than the Kotlin class name, so it must change
   * together with the query text.
   */
  override fun name(): String = "LastApprovedUnbanRequest"

  override fun document(): String =
      "query LastApprovedUnbanRequest(${'$'}channel: ID!) { user(id: ${'$'}channel) { channel { self { lastUnbanRequest { id status resolverMessage } } } } }"

  override fun adapter(): Adapter<Data> =
      LastApprovedUnbanRequestQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LastApprovedUnbanRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(LastApprovedUnbanRequestQuerySelections.root).build()

  data class Data(
    val user: User?,
  ) : Query.Data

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
   * status decodes into the UnbanRequestStatus type, and resolverMessage may be null even when id
   * and status are present.
   */
  data class LastUnbanRequest(
    val id: String,
    val status: UnbanRequestStatus,
    val resolverMessage: String?,
  )

  companion object
}
