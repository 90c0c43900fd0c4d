/*
 * Converts ResumeScheduleError between its enum form and the JSON string used on the wire.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ResumeScheduleError

object ResumeScheduleError_ResponseAdapter : Adapter<ResumeScheduleError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeScheduleError {
    // Consumes one string, where a null fails with NullPointerException at !! and any other string
    // goes to safeValueOf.
    val rawValue = reader.nextString()!!
    return ResumeScheduleError.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResumeScheduleError,
  ) {
    // Writes only rawValue, as a string token.
    writer.value(value.rawValue)
  }
}
