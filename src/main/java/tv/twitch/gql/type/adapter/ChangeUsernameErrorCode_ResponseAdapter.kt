/*
 * Reads a ChangeUsernameErrorCode from its JSON string form via safeValueOf and writes it back as
 * rawValue, holding no state across calls.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ChangeUsernameErrorCode

object ChangeUsernameErrorCode_ResponseAdapter : Adapter<ChangeUsernameErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeUsernameErrorCode {
    // The !! assertion means a null code in the payload throws NullPointerException.
    val rawValue = reader.nextString()!!
    return ChangeUsernameErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChangeUsernameErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
