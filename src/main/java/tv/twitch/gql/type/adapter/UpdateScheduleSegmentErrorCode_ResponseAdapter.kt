/*
 * Round-trips UpdateScheduleSegmentErrorCode through its string form, using safeValueOf on read
 * and rawValue on write.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateScheduleSegmentErrorCode

object UpdateScheduleSegmentErrorCode_ResponseAdapter : Adapter<UpdateScheduleSegmentErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleSegmentErrorCode {
    // The !! throws NullPointerException if the JSON value is null.
    val rawValue = reader.nextString()!!
    return UpdateScheduleSegmentErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateScheduleSegmentErrorCode,
  ) {
    // This emits a single JSON string scalar.
    writer.value(value.rawValue)
  }
}
