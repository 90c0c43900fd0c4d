/*
 * Writes the hype train query's two variables into the variables object, in this order: channelId
 * as a string, then shouldFetchApproaching as a boolean. Both are written directly with the
 * library's non-null scalar adapters. fromJson always throws IllegalStateException, because this
 * adapter only serializes.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.HypeTrainExecutionQuery

object HypeTrainExecutionQuery_VariablesAdapter : Adapter<HypeTrainExecutionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainExecutionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HypeTrainExecutionQuery,
  ) {
    writer.name("channelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
    writer.name("shouldFetchApproaching")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetchApproaching)
  }
}
