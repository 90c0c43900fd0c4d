/*
 * Fetches two users by login in one GraphQL request: the channel, for its id, and a first-time
 * chatter, for display name, id and login. The runtime writes both logins with the variables
 * adapter, sends the document with its name and id, and decodes the reply into Data with the
 * response adapter.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.DebugFirstTimeChatterQuery_ResponseAdapter
import tv.twitch.gql.adapter.DebugFirstTimeChatterQuery_VariablesAdapter
import tv.twitch.gql.selections.DebugFirstTimeChatterQuerySelections

data class DebugFirstTimeChatterQuery(
  val channelName: String,
  val firstTimeChatterLogin: String,
) : Query<DebugFirstTimeChatterQuery.Data> {
  override fun id(): String = "aa28b4e827a3ee1a8d22cd320de7c04cd7433f5e7b00a4962b5a82b74266a7b5"

  override fun name(): String = "DebugFirstTimeChatterQuery"

  /**
   * ${'$'} yields a literal dollar sign inside the Kotlin string; the aliases let the user field
   * appear twice and give Data its two property names.
   */
  override fun document(): String =
      "query DebugFirstTimeChatterQuery(${'$'}channelName: String!, ${'$'}firstTimeChatterLogin: String!) { channelUser: user(login: ${'$'}channelName) { id } firstTimeChatterUser: user(login: ${'$'}firstTimeChatterLogin) { displayName id login } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DebugFirstTimeChatterQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DebugFirstTimeChatterQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
      .selections(DebugFirstTimeChatterQuerySelections.root)
      .build()

  /**
   * Each user is nullable on its own, so callers must handle either one being missing.
   */
  data class Data(
    val channelUser: ChannelUser?,
    val firstTimeChatterUser: FirstTimeChatterUser?,
  ) : Query.Data

  data class ChannelUser(
    val id: String,
  )

  data class FirstTimeChatterUser(
    val displayName: String,
    val id: String,
    val login: String,
  )

  companion object
}
