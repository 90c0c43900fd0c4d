/*
 * Writes UpdateUserEmailReusableInput as a boolean IsEmailReusable and a string userID, both
 * required. fromJson always throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateUserEmailReusableInput

object UpdateUserEmailReusableInput_InputAdapter : Adapter<UpdateUserEmailReusableInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserEmailReusableInput {
    // Throwing here is the only thing fromJson does, which makes the adapter write-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserEmailReusableInput,
  ) {
    // The key starts with a capital I, matching the property, so changing its case changes the
    // field name sent. BooleanAdapter writes true or false.
    writer.name("IsEmailReusable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.IsEmailReusable)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
