/*
 * Writes the ChatUserQuery variables in a fixed order: login, then channelId only when it is
 * present, then giftSubEnabled. It refuses to read them.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.ChatUserQuery

object ChatUserQuery_VariablesAdapter : Adapter<ChatUserQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatUserQuery {
    // Variables are output-only, so decoding throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatUserQuery,
  ) {
    writer.name("login")
    StringAdapter.toJson(writer, customScalarAdapters, value.login)
    // An Absent channelId omits the key. A Present value is unwrapped and written with
    // StringAdapter, which takes a non-null string.
    if (value.channelId is Optional.Present) {
      writer.name("channelId")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.channelId)
    }
    // giftSubEnabled is always written as a non-null Boolean, whatever happens with channelId.
    writer.name("giftSubEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.giftSubEnabled)
  }
}
