/*
 * Serializes an OfferTagBindingInput as two string fields of a JSON object and refuses to parse
 * one. Only name/value pairs are written, so the caller supplies the braces.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.OfferTagBindingInput

object OfferTagBindingInput_InputAdapter : Adapter<OfferTagBindingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferTagBindingInput {
    // Parsing this input type always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferTagBindingInput,
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    // The JSON key "value" happens to share its name with the Kotlin property. It is written as an
    // ordinary required string, just like key.
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
