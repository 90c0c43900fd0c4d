/*
 * Handles the top-level data of the social-link mutation, a single optional createSocialMedia
 * field. Both reading and writing go through the CreateSocialMedia adapter, wrapped as a nullable
 * object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateSocialLinkMutation

object `CreateSocialLinkMutation_ResponseAdapter$Data` : Adapter<CreateSocialLinkMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "createSocialMedia"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSocialLinkMutation.Data {
    var createSocialMedia: CreateSocialLinkMutation.CreateSocialMedia? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Plain obj() is enough at this level because nothing here rewinds; buffering is applied
        // one level down, for channel.
        0 -> createSocialMedia = `CreateSocialLinkMutation_ResponseAdapter$CreateSocialMedia`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key never appears, createSocialMedia stays null and Data is still built without an
    // error.
    return CreateSocialLinkMutation.Data(
      createSocialMedia = createSocialMedia
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSocialLinkMutation.Data) {
    writer.name("createSocialMedia")
    // A null value is written as JSON null under the createSocialMedia name, so the key is always
    // present in the output.
    `CreateSocialLinkMutation_ResponseAdapter$CreateSocialMedia`.obj().nullable().toJson(writer, customScalarAdapters, value.createSocialMedia)
  }
}
