/*
 * Writes a SetScheduleReminderInput as two required fields: the "segmentID" string and the
 * "shouldEnable" boolean. fromJson throws since the type is never read back.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SetScheduleReminderInput

object SetScheduleReminderInput_InputAdapter : Adapter<SetScheduleReminderInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetScheduleReminderInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetScheduleReminderInput,
  ) {
    writer.name("segmentID")
    StringAdapter.toJson(writer, customScalarAdapters, value.segmentID)
    // The same input shape both turns the reminder on and off. shouldEnable true writes
    // "shouldEnable": true, and false writes false.
    writer.name("shouldEnable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldEnable)
  }
}
