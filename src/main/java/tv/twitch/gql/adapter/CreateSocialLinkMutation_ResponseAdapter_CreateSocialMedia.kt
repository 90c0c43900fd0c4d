/*
 * Converts the createSocialMedia result of the mutation to and from JSON as two optional fields,
 * channel and error. fromJson fills whichever of the two names it meets, in any order, and leaves
 * absent ones null. toJson always writes both names and emits null for a missing value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateSocialLinkMutation
import tv.twitch.gql.type.CreateSocialMediaError
import tv.twitch.gql.type.adapter.CreateSocialMediaError_ResponseAdapter

object `CreateSocialLinkMutation_ResponseAdapter$CreateSocialMedia` : Adapter<CreateSocialLinkMutation.CreateSocialMedia> {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * below match: 0 for channel, 1 for error.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "channel",
    "error"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSocialLinkMutation.CreateSocialMedia {
    var channel: CreateSocialLinkMutation.Channel? = null
    var error: CreateSocialMediaError? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the channel object so that the Channel adapter can rewind over it to
        // read its fragment, and nullable turns a JSON null channel into null.
        0 -> channel = `CreateSocialLinkMutation_ResponseAdapter$Channel`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // The error is read through its own type adapter, and it stays null when the key is
        // missing or the value is null.
        1 -> error = CreateSocialMediaError_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CreateSocialLinkMutation.CreateSocialMedia(
      channel = channel,
      error = error
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSocialLinkMutation.CreateSocialMedia) {
    writer.name("channel")
    // Writing uses the same buffered, nullable wrapping as reading, so both directions agree on
    // the shape of the channel.
    `CreateSocialLinkMutation_ResponseAdapter$Channel`.obj(true).nullable().toJson(writer, customScalarAdapters, value.channel)
    writer.name("error")
    CreateSocialMediaError_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
  }
}
