/*
 * Writes the banner upload-URL mutation's variables as one "input" key that holds the serialized
 * input object. Its fromJson always throws, because these variables are only ever sent and never
 * parsed.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateProfileBannerImageUploadURLMutation
import tv.twitch.gql.type.adapter.CreateProfileBannerImageUploadURLInput_InputAdapter

object CreateProfileBannerImageUploadURLMutation_VariablesAdapter : Adapter<CreateProfileBannerImageUploadURLMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileBannerImageUploadURLMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateProfileBannerImageUploadURLMutation,
  ) {
    // obj() adds the braces around the input's own fields; the surrounding variables object must
    // already be open.
    writer.name("input")
    CreateProfileBannerImageUploadURLInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
