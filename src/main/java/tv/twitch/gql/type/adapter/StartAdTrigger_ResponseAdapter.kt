/*
 * Converts StartAdTrigger to and from a JSON string. StartAdInput_InputAdapter uses toJson, which
 * writes rawValue, to fill the trigger field. fromJson reads one string and resolves it with
 * safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.StartAdTrigger

object StartAdTrigger_ResponseAdapter : Adapter<StartAdTrigger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartAdTrigger {
    // The !! makes a null string from the reader throw NullPointerException.
    val rawValue = reader.nextString()!!
    return StartAdTrigger.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StartAdTrigger,
  ) {
    writer.value(value.rawValue)
  }
}
