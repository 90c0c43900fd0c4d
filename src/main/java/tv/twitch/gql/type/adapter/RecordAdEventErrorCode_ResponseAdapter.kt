/*
 * Maps RecordAdEventErrorCode to and from its JSON string form through safeValueOf and rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RecordAdEventErrorCode

object RecordAdEventErrorCode_ResponseAdapter : Adapter<RecordAdEventErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordAdEventErrorCode {
    // Exactly one string token is consumed, and a null fails with NullPointerException at !!.
    val rawValue = reader.nextString()!!
    return RecordAdEventErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordAdEventErrorCode,
  ) {
    // Writes the raw string value without a field name.
    writer.value(value.rawValue)
  }
}
