/*
 * Maps ResetUsernameErrorCode to and from its JSON string through safeValueOf and rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ResetUsernameErrorCode

object ResetUsernameErrorCode_ResponseAdapter : Adapter<ResetUsernameErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetUsernameErrorCode {
    // Reads one string token, and a null fails with NullPointerException at !! before the lookup.
    val rawValue = reader.nextString()!!
    return ResetUsernameErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResetUsernameErrorCode,
  ) {
    // Writes only the value and leaves field names to the caller.
    writer.value(value.rawValue)
  }
}
