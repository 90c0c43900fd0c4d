/*
 * Writes the social-link deletion variables as one input key, whose object value comes from
 * DeleteSocialMediaInput_InputAdapter. Parsing them back is not allowed.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteSocialLinkMutation
import tv.twitch.gql.type.adapter.DeleteSocialMediaInput_InputAdapter

object DeleteSocialLinkMutation_VariablesAdapter : Adapter<DeleteSocialLinkMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSocialLinkMutation {
    // Variables are only sent, never read, so this path throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteSocialLinkMutation,
  ) {
    writer.name("input")
    // obj() wraps the delegated input in braces. This method writes only the input key before it.
    DeleteSocialMediaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
