/*
 * Reads and writes UnbanRequestErrorCode as a plain JSON string. Parsing consumes one string and
 * resolves it through safeValueOf, and writing emits rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UnbanRequestErrorCode

object UnbanRequestErrorCode_ResponseAdapter : Adapter<UnbanRequestErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnbanRequestErrorCode {
    // A null string from the reader makes !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return UnbanRequestErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnbanRequestErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
