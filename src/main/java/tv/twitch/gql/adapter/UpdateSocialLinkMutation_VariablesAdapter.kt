/*
 * Serializes the social-link mutation's variables as one "input" object whose fields come from the
 * input-type adapter; parsing is rejected.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateSocialLinkMutation
import tv.twitch.gql.type.adapter.UpdateSocialMediaInput_InputAdapter

object UpdateSocialLinkMutation_VariablesAdapter : Adapter<UpdateSocialLinkMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSocialLinkMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSocialLinkMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so the value is written as a nested JSON object under the
    // "input" name.
    UpdateSocialMediaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
