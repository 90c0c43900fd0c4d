/*
 * Serializes UpdatePhoneNumberConfirmationInput into three required string members:
 * oneTimePassword, phoneNumber and userID. No beginObject or endObject call is made, so the caller
 * must open and close the surrounding object.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationInput

object UpdatePhoneNumberConfirmationInput_InputAdapter : Adapter<UpdatePhoneNumberConfirmationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberConfirmationInput {
    // This throws every time, because the type is write-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePhoneNumberConfirmationInput,
  ) {
    // Each field goes through StringAdapter with no Optional check, so all three keys appear in
    // every payload, in this order.
    writer.name("oneTimePassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.oneTimePassword)
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
