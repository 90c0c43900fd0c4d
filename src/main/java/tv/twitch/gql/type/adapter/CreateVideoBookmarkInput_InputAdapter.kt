/*
 * Writes a CreateVideoBookmarkInput as GraphQL request JSON. The three optional strings appear
 * only when Present, and the required medium and platform follow on every call; reading throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.CreateVideoBookmarkInput

object CreateVideoBookmarkInput_InputAdapter : Adapter<CreateVideoBookmarkInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVideoBookmarkInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateVideoBookmarkInput
  ) {
    // These Optionals wrap non-null Strings, so each field is either left out or written as a JSON
    // string, never as JSON null.
    if (value.broadcastID is Optional.Present) {
      writer.name("broadcastID")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.broadcastID)
    }
    if (value.channelID is Optional.Present) {
      writer.name("channelID")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.channelID)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.description)
    }
    // medium and platform have no Present check and are written every time, in this order, after
    // the optional fields.
    writer.name("medium")
    StringAdapter.toJson(writer, customScalarAdapters, value.medium)
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}
