/*
 * Writes a StartAdInput as the fields of a GraphQL variable object that the caller has already
 * begun. channelID is always written. lengthSeconds and trigger are written only when their
 * Optional is Present. The trigger value is delegated to StartAdTrigger_ResponseAdapter, which
 * writes its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.StartAdInput

object StartAdInput_InputAdapter : Adapter<StartAdInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartAdInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StartAdInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    // Optional.Present(30) writes "lengthSeconds": 30, and Optional.Present(null) writes
    // "lengthSeconds": null. Absent writes no key at all.
    if (value.lengthSeconds is Optional.Present) {
      writer.name("lengthSeconds")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.lengthSeconds)
    }
    if (value.trigger is Optional.Present) {
      writer.name("trigger")
      // The adapters nest from the inside out. nullable() lets a Present(null) trigger be written
      // as JSON null, and optional() unwraps the Present value before the enum adapter writes its
      // rawValue.
      StartAdTrigger_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.trigger)
    }
  }
}
