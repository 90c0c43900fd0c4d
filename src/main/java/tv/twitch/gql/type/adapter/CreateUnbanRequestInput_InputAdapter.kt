/*
 * Sends CreateUnbanRequestInput as channelID and requesterMessage string fields; reading it is
 * refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateUnbanRequestInput

object CreateUnbanRequestInput_InputAdapter : Adapter<CreateUnbanRequestInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUnbanRequestInput {
    // Always throws, because the type is used only for outgoing variables.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes inside an object the caller opened, with channelID first.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateUnbanRequestInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("requesterMessage")
    // requesterMessage is written word for word, and any JSON string escaping is left to the
    // writer.
    StringAdapter.toJson(writer, customScalarAdapters, value.requesterMessage)
  }
}
