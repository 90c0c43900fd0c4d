/*
 * Writes the one variable of DropEligibilityQuery, dropInstanceId as a string, into an already
 * open variables object. fromJson has no decoding path and always throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.DropEligibilityQuery

object DropEligibilityQuery_VariablesAdapter : Adapter<DropEligibilityQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DropEligibilityQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DropEligibilityQuery,
  ) {
    // The variable is spelled dropInstanceId here, while the response field read by the response
    // adapter is dropInstanceID.
    writer.name("dropInstanceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.dropInstanceId)
  }
}
