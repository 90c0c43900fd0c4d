/*
 * Sends the profile-image upload-URL mutation's variables as a lone "input" key carrying the input
 * object. Any attempt to read the variables from JSON throws IllegalStateException, since they
 * travel in one direction only.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateProfileImageUploadURLMutation
import tv.twitch.gql.type.adapter.CreateProfileImageUploadURLInput_InputAdapter

object CreateProfileImageUploadURLMutation_VariablesAdapter : Adapter<CreateProfileImageUploadURLMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileImageUploadURLMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateProfileImageUploadURLMutation,
  ) {
    // Only the key and its value are written; opening and closing the enclosing object is left to
    // the caller.
    writer.name("input")
    CreateProfileImageUploadURLInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
