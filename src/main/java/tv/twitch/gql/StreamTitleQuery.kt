/*
 * Wraps one GraphQL query that fetches the broadcast title of a single user chosen by channel id.
 * Apollo writes channelId through serializeVariables, sends the query, and turns the JSON reply
 * into Data through adapter(). The reply is nested as Data, then User, then BroadcastSettings,
 * then title.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.StreamTitleQuery_ResponseAdapter
import tv.twitch.gql.adapter.StreamTitleQuery_VariablesAdapter
import tv.twitch.gql.selections.StreamTitleQuerySelections

data class StreamTitleQuery(
  val channelId: String,
) : Query<StreamTitleQuery.Data> {
  override fun document(): String =
    "query StreamTitleQuery(\$channelId: ID!) { user(id: \$channelId) { broadcastSettings { title } } }"

  override fun name(): String = "StreamTitleQuery"

  override fun id(): String = "147151efecee9de079836ee0f20e21cab846bf8ff0ac4453e3ccb59388f4d24c"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StreamTitleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StreamTitleQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
  .selections(StreamTitleQuerySelections.root)
  .build()

  /**
   * user and broadcastSettings are both nullable but title is not, so callers read the title as
   * data.user?.broadcastSettings?.title and must handle a null result when either parent is
   * missing.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val broadcastSettings: BroadcastSettings?,
  )

  data class BroadcastSettings(
    val title: String,
  )

  companion object
}
