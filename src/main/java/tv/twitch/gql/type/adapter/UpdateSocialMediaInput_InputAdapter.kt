/*
 * Turns an UpdateSocialMediaInput into the fields of a JSON object, and parsing it back throws.
 * channelID and id are written every time, while index, title and url are written only when
 * Present. Keys appear in the order written, inside an object the caller has already opened.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateSocialMediaInput

object UpdateSocialMediaInput_InputAdapter : Adapter<UpdateSocialMediaInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSocialMediaInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSocialMediaInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // For example, channelID "c", id "i", index Present(2) and both strings Absent yields
    // "channelID":"c","id":"i","index":2 and nothing else.
    if (value.index is Optional.Present) {
      writer.name("index")
      IntAdapter.optional().toJson(writer, customScalarAdapters, value.index)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.url is Optional.Present) {
      writer.name("url")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.url)
    }
  }
}
