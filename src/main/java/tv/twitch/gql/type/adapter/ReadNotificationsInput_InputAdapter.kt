/*
 * Writes a ReadNotificationsInput as a single ids field holding a JSON array of strings. This type
 * cannot be decoded.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import tv.twitch.gql.type.ReadNotificationsInput

object ReadNotificationsInput_InputAdapter : Adapter<ReadNotificationsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadNotificationsInput {
    // Decoding throws IllegalStateException every time it is called.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReadNotificationsInput,
  ) {
    writer.name("ids")
    // The list adapter wraps StringAdapter so that each id becomes one array element. An empty
    // list writes an empty array, so no ids gives [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
