/*
 * Resolves a channel and a sender by their logins in one GraphQL request, returning only the
 * channel's id and the sender's display name, id and login. The variables adapter writes both
 * logins, and the response adapter decodes the reply into Data, whose two properties follow the
 * aliases in the document.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.DebugSubNoticeQuery_ResponseAdapter
import tv.twitch.gql.adapter.DebugSubNoticeQuery_VariablesAdapter
import tv.twitch.gql.selections.DebugSubNoticeQuerySelections

data class DebugSubNoticeQuery(
  val channelName: String,
  val senderUserLogin: String,
) : Query<DebugSubNoticeQuery.Data> {
  override fun id(): String = "a0b6f666a6caa36b583aeed7be73fcfeb73c584188514b413029aaa4d18ac428"

  override fun name(): String = "DebugSubNoticeQuery"

  /**
   * The aliases channelUser and senderUser separate two calls to the same user field; renaming
   * either alias requires renaming the matching Data property and response adapter.
   */
  override fun document(): String =
      "query DebugSubNoticeQuery(${'$'}channelName: String!, ${'$'}senderUserLogin: String!) { channelUser: user(login: ${'$'}channelName) { id } senderUser: user(login: ${'$'}senderUserLogin) { displayName id login } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DebugSubNoticeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DebugSubNoticeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
      .selections(DebugSubNoticeQuerySelections.root)
      .build()

  data class Data(
    val channelUser: ChannelUser?,
    val senderUser: SenderUser?,
  ) : Query.Data

  data class ChannelUser(
    val id: String,
  )

  data class SenderUser(
    val displayName: String,
    val id: String,
    val login: String,
  )

  companion object
}
