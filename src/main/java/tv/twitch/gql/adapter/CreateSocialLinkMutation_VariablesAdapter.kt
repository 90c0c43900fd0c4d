/*
 * Serializes the variables of CreateSocialLinkMutation as one "input" entry whose object body
 * comes from CreateSocialMediaInput_InputAdapter, and refuses to read variables back from JSON.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateSocialLinkMutation
import tv.twitch.gql.type.adapter.CreateSocialMediaInput_InputAdapter

object CreateSocialLinkMutation_VariablesAdapter : Adapter<CreateSocialLinkMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSocialLinkMutation {
    // Variables are only ever written, so this direction always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateSocialLinkMutation,
  ) {
    // Only a name/value pair is written, so the caller must already have opened the enclosing
    // object.
    writer.name("input")
    CreateSocialMediaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
