/*
 * Writes CreateSocialMediaInput as three string variables, channelID, title and url, in that
 * order; decoding is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateSocialMediaInput

object CreateSocialMediaInput_InputAdapter : Adapter<CreateSocialMediaInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSocialMediaInput {
    // Throws because this input type is never expected in a response.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Pairs are written without braces, so the caller opens and closes the object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateSocialMediaInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("url")
    // url is passed through StringAdapter as it is, with no format check here.
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
