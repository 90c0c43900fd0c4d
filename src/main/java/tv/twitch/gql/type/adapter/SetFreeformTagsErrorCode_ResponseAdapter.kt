/*
 * Maps SetFreeformTagsErrorCode to and from a JSON string. fromJson reads one string token and
 * resolves it with safeValueOf. toJson writes rawValue, so both directions use the same raw text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SetFreeformTagsErrorCode

object SetFreeformTagsErrorCode_ResponseAdapter : Adapter<SetFreeformTagsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFreeformTagsErrorCode {
    // The !! throws if the reader yields null, before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return SetFreeformTagsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetFreeformTagsErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
