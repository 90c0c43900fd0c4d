/*
 * Writes DeleteDeviceTokenInput as deviceToken and userID variable fields; reading it is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DeleteDeviceTokenInput

object DeleteDeviceTokenInput_InputAdapter : Adapter<DeleteDeviceTokenInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceTokenInput {
    // Throws on every call because input types are never decoded.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes key/value pairs only, and the caller supplies the enclosing object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteDeviceTokenInput,
  ) {
    writer.name("deviceToken")
    // deviceToken goes first, then userID, and each name call must come right before its value.
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
