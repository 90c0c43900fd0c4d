/*
 * Maps CreateScheduleError to and from its JSON string, one token per read and one string per
 * write.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateScheduleError

object CreateScheduleError_ResponseAdapter : Adapter<CreateScheduleError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleError {
    // The !! rejects a null string with a NullPointerException; otherwise safeValueOf picks the
    // value.
    val rawValue = reader.nextString()!!
    return CreateScheduleError.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateScheduleError,
  ) {
    // rawValue keeps the output in the form fromJson reads.
    writer.value(value.rawValue)
  }
}
