/*
 * Handles CreateScheduleSegmentErrorCode as a GraphQL enum string: fromJson reads one string and
 * looks it up with safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateScheduleSegmentErrorCode

object CreateScheduleSegmentErrorCode_ResponseAdapter : Adapter<CreateScheduleSegmentErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleSegmentErrorCode {
    // A null string fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return CreateScheduleSegmentErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateScheduleSegmentErrorCode,
  ) {
    // Emits rawValue as a JSON string.
    writer.value(value.rawValue)
  }
}
