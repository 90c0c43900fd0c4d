/*
 * Writes an UpdateUserInput as JSON object fields for a GraphQL request, and fromJson throws
 * because the type is never read. The five Optional fields are written only when Present, and
 * userID is always written, last. Each optional value goes through a nullable adapter, so it may
 * be sent as an explicit null.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateUserInput

object UpdateUserInput_InputAdapter : Adapter<UpdateUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserInput,
  ) {
    if (value.deletePhoneNumber is Optional.Present) {
      writer.name("deletePhoneNumber")
      // NullableBooleanAdapter lets Present(null) write an explicit JSON null, so the payload can
      // carry "deletePhoneNumber": null. An Absent value, by contrast, omits the key entirely.
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.deletePhoneNumber)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.displayName is Optional.Present) {
      writer.name("displayName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.displayName)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.includeVerificationCode is Optional.Present) {
      writer.name("includeVerificationCode")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.includeVerificationCode)
    }
    // userID is the only required field and is written with no presence check.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
