/*
 * Reads CreateUnbanRequestErrorCode from one JSON string through safeValueOf and writes it back as
 * rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateUnbanRequestErrorCode

object CreateUnbanRequestErrorCode_ResponseAdapter : Adapter<CreateUnbanRequestErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUnbanRequestErrorCode {
    val rawValue = reader.nextString()!!
    // Any non-null string reaches safeValueOf unchanged; a null fails earlier at the !!.
    return CreateUnbanRequestErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateUnbanRequestErrorCode,
  ) {
    // Writes a JSON string in the same form the read path accepts.
    writer.value(value.rawValue)
  }
}
