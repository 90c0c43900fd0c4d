/*
 * Converts DeleteScheduleError to and from a JSON string, reading one token and writing rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DeleteScheduleError

object DeleteScheduleError_ResponseAdapter : Adapter<DeleteScheduleError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteScheduleError {
    // A null read fails at the !!, and any other string is resolved by safeValueOf.
    val rawValue = reader.nextString()!!
    return DeleteScheduleError.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteScheduleError,
  ) {
    // Output matches the string form the read path expects.
    writer.value(value.rawValue)
  }
}
