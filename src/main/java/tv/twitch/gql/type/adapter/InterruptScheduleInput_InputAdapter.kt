/*
 * Writes an InterruptScheduleInput as GraphQL input JSON. All five fields are required, so every
 * key is written each time, with no Present checks. fromJson throws for this input-only type. The
 * two time bounds go through whatever adapter the caller registered for the Time custom scalar.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.InterruptScheduleInput
import tv.twitch.gql.type.Time

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object InterruptScheduleInput_InputAdapter : Adapter<InterruptScheduleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterruptScheduleInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InterruptScheduleInput
  ) {
    writer.name("endAt")
    // The Time adapter is looked up in customScalarAdapters on each call, and that registered
    // adapter decides how endAt is encoded.
    customScalarAdapters.responseAdapterFor<Any>(Time.type).toJson(writer, customScalarAdapters, value.endAt)
    writer.name("reason")
    ScheduleInterruptionReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reason)
    writer.name("scheduleID")
    StringAdapter.toJson(writer, customScalarAdapters, value.scheduleID)
    writer.name("startAt")
    // startAt uses the same Time lookup as endAt, so both bounds share one encoding.
    customScalarAdapters.responseAdapterFor<Any>(Time.type).toJson(writer, customScalarAdapters, value.startAt)
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
