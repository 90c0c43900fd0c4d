/*
 * Writes a SendWhisperInput as three required string fields: "message", "nonce" and
 * "recipientUserID", in that order. None of them is optional. fromJson throws because the type is
 * only sent as input.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SendWhisperInput

object SendWhisperInput_InputAdapter : Adapter<SendWhisperInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendWhisperInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendWhisperInput,
  ) {
    // The caller must already have begun the surrounding JSON object, since only names and values
    // are written here.
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("nonce")
    StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
    writer.name("recipientUserID")
    StringAdapter.toJson(writer, customScalarAdapters, value.recipientUserID)
  }
}
