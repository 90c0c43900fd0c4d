/*
 * Serializes an UpdateWhisperThreadInput as the fields of a GraphQL input object, for sending
 * only, since reading one back throws. toJson writes name/value pairs but never opens or closes
 * the object, so the caller must already have begun one on the writer. Optional fields are written
 * only when Present, so an Absent field is left out of the JSON entirely rather than sent as null.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateWhisperThreadInput

public object UpdateWhisperThreadInput_InputAdapter : Adapter<UpdateWhisperThreadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperThreadInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateWhisperThreadInput
  ) {
    // Each optional field below follows the same pattern: the key and value appear only for
    // Optional.Present, and the optional() wrapper unwraps the present value before the inner
    // adapter writes it.
    if (value.isArchived is Optional.Present) {
      writer.name("isArchived")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isArchived)
    }

    if (value.isMuted is Optional.Present) {
      writer.name("isMuted")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isMuted)
    }

    if (value.isSpam is Optional.Present) {
      writer.name("isSpam")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isSpam)
    }

    if (value.lastReadMessageID is Optional.Present) {
      writer.name("lastReadMessageID")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.lastReadMessageID)
    }

    if (value.removeWhitelist is Optional.Present) {
      writer.name("removeWhitelist")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.removeWhitelist)
    }

    // threadID has no presence check, so it is written on every call, after all the optional
    // fields.
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
  }
}
