/*
 * Serializes a BanUserFromChatRoomInput into GraphQL input JSON; reading is unsupported and throws
 * IllegalStateException. bannedUserLogin and channelID are always written, while expiresIn and
 * reason appear only when Present.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.BanUserFromChatRoomInput

object BanUserFromChatRoomInput_InputAdapter : Adapter<BanUserFromChatRoomInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BanUserFromChatRoomInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BanUserFromChatRoomInput,
  ) {
    writer.name("bannedUserLogin")
    StringAdapter.toJson(writer, customScalarAdapters, value.bannedUserLogin)
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    // Because the nullable adapter is used, Present(null) sends an explicit null for expiresIn,
    // whereas Absent leaves the key out, so the two produce different JSON.
    if (value.expiresIn is Optional.Present) {
      writer.name("expiresIn")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.expiresIn)
    }
    // The same rule as expiresIn applies here: a reason that is Present but null is written as
    // null.
    if (value.reason is Optional.Present) {
      writer.name("reason")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.reason)
    }
  }
}
