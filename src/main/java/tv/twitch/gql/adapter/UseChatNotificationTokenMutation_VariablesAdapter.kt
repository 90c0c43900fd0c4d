/*
 * Writes the three variables of UseChatNotificationTokenMutation into the request JSON.
 * channelLogin and tokenID are always written, and message only when it is set. Parsing variables
 * back is not supported.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.UseChatNotificationTokenMutation

object UseChatNotificationTokenMutation_VariablesAdapter : Adapter<UseChatNotificationTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseChatNotificationTokenMutation {
    // Any call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UseChatNotificationTokenMutation,
  ) {
    writer.name("channelLogin")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelLogin)
    writer.name("tokenID")
    StringAdapter.toJson(writer, customScalarAdapters, value.tokenID)
    // With Absent, the "message" key is left out entirely, while Present(null) writes an explicit
    // null. optional() unwraps the Present value for NullableStringAdapter.
    if (value.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.message)
    }
  }
}
