/*
 * Converts DismissRitualTokenErrorCode between a bare JSON string and the enum. fromJson resolves
 * the string with safeValueOf, and toJson writes rawValue back out.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DismissRitualTokenErrorCode

object DismissRitualTokenErrorCode_ResponseAdapter : Adapter<DismissRitualTokenErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissRitualTokenErrorCode {
    // The !! turns a null string from the reader into a NullPointerException, so this method never
    // returns null.
    val rawValue = reader.nextString()!!
    return DismissRitualTokenErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DismissRitualTokenErrorCode,
  ) {
    // Only rawValue is written, so the output is a plain string with no surrounding object.
    writer.value(value.rawValue)
  }
}
