/*
 * Describes a small GraphQL query that reads a user's follower total and the stream's start time
 * and viewer count by channel id. Apollo writes the single variable through the variables adapter
 * and reads the reply into nested Data, User, Followers and Stream classes, and each of these
 * fields is nullable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.StreamStatisticsQuery_ResponseAdapter
import tv.twitch.gql.adapter.StreamStatisticsQuery_VariablesAdapter
import tv.twitch.gql.selections.StreamStatisticsQuerySelections

/**
 * channelId defaults to Optional.Absent, so StreamStatisticsQuery() built with no arguments leaves
 * the variable out of the request.
 */
data class StreamStatisticsQuery(
  val channelId: Optional<kotlin.String?> = Optional.Absent,
) : Query<StreamStatisticsQuery.Data> {

  override fun id(): String {
    return "0c9b429876d7a03b7e940bf4e6b2c56794c54869c5fd16081501beb8c1bfddeb"
  }

  override fun document(): String {
    // The document spreads no fragments, so the response classes below map one to one onto the
    // fields it names.
    return "query StreamStatisticsQuery(\$channelId: ID) { user(id: \$channelId) { followers { totalCount } stream { createdAt viewersCount } } }"
  }

  override fun name(): String = "StreamStatisticsQuery"

  override fun adapter(): Adapter<Data> = StreamStatisticsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = StreamStatisticsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type).apply {
    selections(StreamStatisticsQuerySelections.root)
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
   * Followers and stream fields of a User
   */
  data class User(
    val followers: Followers?,
    /**
     * Stream field of a User
     */
    val stream: Stream?,
  )

  /**
   * totalCount is nullable, so a present Followers object can still carry no count.
   */
  data class Followers(
    val totalCount: Int?,
  )

  /**
   * createdAt is kept as a plain String; no custom scalar adapter parses it into a date type here.
   */
  data class Stream(
    val createdAt: String?,
    /**
     * Viewers count of the stream
     */
    val viewersCount: Int?,
  )
}
