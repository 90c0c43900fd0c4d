/*
 * Writes UpdatePhoneNumberInput as the phoneNumber and userID string members, both always present.
 * The reverse direction throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdatePhoneNumberInput

object UpdatePhoneNumberInput_InputAdapter : Adapter<UpdatePhoneNumberInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberInput {
    // Parsing is refused outright, so the adapter only serializes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePhoneNumberInput,
  ) {
    // The keys are written in a fixed order into an object the caller must already have opened.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
