/*
 * Maps the chat color mutation response, a three-level chain from Data through updateChatColor and
 * user down to a single chatColor string. Each fromJson scans its object with selectName and
 * delegates its one known key to the next adapter. Parsing therefore goes depth-first, and the
 * results are assembled on the way back up. toJson writes the same chain in the same shape. Every
 * level is nullable, so a JSON null at any depth ends the chain with a null field rather than an
 * error.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateChatColorMutation

object UpdateChatColorMutation_ResponseAdapter {
  object Data : Adapter<UpdateChatColorMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateChatColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatColorMutation.Data {
      var updateChatColor: UpdateChatColorMutation.UpdateChatColor? = null

      // Stops when selectName no longer matches a known key; if updateChatColor never appears,
      // Data is built with null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter with the begin and end handling for a JSON object; nothing
          // rewinds in this chain, so the unbuffered form is used.
          0 -> updateChatColor = UpdateChatColorMutation_ResponseAdapter.UpdateChatColor.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateChatColorMutation.Data(
        updateChatColor = updateChatColor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateChatColorMutation.Data,
    ) {
      writer.name("updateChatColor")
      UpdateChatColorMutation_ResponseAdapter.UpdateChatColor.obj().nullable().toJson(writer, customScalarAdapters, value.updateChatColor)
    }
  }

  object UpdateChatColor : Adapter<UpdateChatColorMutation.UpdateChatColor> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatColorMutation.UpdateChatColor {
      var user: UpdateChatColorMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null user, or a missing user key, leaves user null in UpdateChatColor.
          0 -> user = UpdateChatColorMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateChatColorMutation.UpdateChatColor(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateChatColorMutation.UpdateChatColor,
    ) {
      writer.name("user")
      UpdateChatColorMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UpdateChatColorMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("chatColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatColorMutation.User {
      var chatColor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The color is read as a nullable string, so a JSON null or a missing key produces null
          // rather than an error.
          0 -> chatColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateChatColorMutation.User(
        chatColor = chatColor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateChatColorMutation.User,
    ) {
      writer.name("chatColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatColor)
    }
  }
}
