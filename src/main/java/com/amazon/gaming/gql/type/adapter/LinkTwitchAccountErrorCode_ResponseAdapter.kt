/*
 * Turns the server's string for a Twitch account linking error code into the enum and back,
 * reading and writing the bare enum string with no wrapping object.
 */
package com.amazon.gaming.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.amazon.gaming.gql.type.LinkTwitchAccountErrorCode

object LinkTwitchAccountErrorCode_ResponseAdapter : Adapter<LinkTwitchAccountErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkTwitchAccountErrorCode {
    // The !! makes a JSON null fail here instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return LinkTwitchAccountErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LinkTwitchAccountErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
