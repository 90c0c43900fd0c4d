/*
 * Converts ChatVerificationMode between enum and JSON string, using safeValueOf on the way in and
 * rawValue on the way out.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ChatVerificationMode

object ChatVerificationMode_ResponseAdapter : Adapter<ChatVerificationMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatVerificationMode {
    // Fails with NullPointerException through the !! if the token is a JSON null.
    val rawValue = reader.nextString()!!
    return ChatVerificationMode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatVerificationMode,
  ) {
    writer.value(value.rawValue)
  }
}
