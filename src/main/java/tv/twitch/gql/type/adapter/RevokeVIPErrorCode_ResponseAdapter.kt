/*
 * Maps RevokeVIPErrorCode to and from its JSON string. fromJson reads a single string and resolves
 * it with safeValueOf. toJson writes rawValue, so the same raw text is used in both directions.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RevokeVIPErrorCode

object RevokeVIPErrorCode_ResponseAdapter : Adapter<RevokeVIPErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeVIPErrorCode {
    // The !! rejects a null token with a NullPointerException before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return RevokeVIPErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokeVIPErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
