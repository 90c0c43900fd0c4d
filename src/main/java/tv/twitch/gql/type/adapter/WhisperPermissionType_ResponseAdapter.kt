/*
 * Converts WhisperPermissionType to and from a bare JSON string for Apollo: fromJson resolves the
 * next string token with safeValueOf, and toJson writes the value's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.WhisperPermissionType

object WhisperPermissionType_ResponseAdapter : Adapter<WhisperPermissionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperPermissionType {
    // A null token throws at the !! instead of being looked up.
    val rawValue = reader.nextString()!!
    return WhisperPermissionType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WhisperPermissionType,
  ) {
    writer.value(value.rawValue)
  }
}
