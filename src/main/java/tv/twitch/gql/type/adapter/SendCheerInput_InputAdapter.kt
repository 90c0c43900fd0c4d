/*
 * Writes a SendCheerInput as the body of a GraphQL input object and refuses to read one back.
 * bits, content, id and targetID are written on every call. The five Optional fields appear only
 * when Present, so an Absent field leaves no key at all in the output. Keys come out in
 * alphabetical order, mixing required and optional fields, and the caller must open and close the
 * surrounding object.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.SendCheerInput

object SendCheerInput_InputAdapter : Adapter<SendCheerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCheerInput
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendCheerInput
  ) {
    writer.name("bits")
    // IntAdapter writes bits as a JSON number, so 100 gives "bits": 100.
    IntAdapter.toJson(writer, customScalarAdapters, value.bits)

    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    if (value.imageID is Optional.Present) {
      writer.name("imageID")
      // optional() unwraps the Present value before StringAdapter writes it, so Present("abc") is
      // written as "imageID": "abc".
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.imageID)
    }

    if (value.isAnonymous is Optional.Present) {
      writer.name("isAnonymous")
      // This follows the same pattern with BooleanAdapter, so Present(true) becomes "isAnonymous":
      // true.
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isAnonymous)
    }

    if (value.isAutoModEnabled is Optional.Present) {
      writer.name("isAutoModEnabled")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isAutoModEnabled)
    }

    if (value.roomID is Optional.Present) {
      writer.name("roomID")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.roomID)
    }

    if (value.shouldCheerAnyway is Optional.Present) {
      writer.name("shouldCheerAnyway")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.shouldCheerAnyway)
    }

    writer.name("targetID")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetID)
  }
}
