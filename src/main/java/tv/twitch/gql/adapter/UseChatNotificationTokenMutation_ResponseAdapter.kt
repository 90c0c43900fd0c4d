/*
 * Parses the UseChatNotificationTokenMutation response and writes it back in the same shape. Data
 * reads the top-level object and hands the nested "useChatNotificationToken" value, which may be
 * JSON null, to the UseChatNotificationToken adapter. That adapter reads the single required
 * isSuccess flag. Both adapters write only field names and values; the obj() wrapper around the
 * nested adapter emits its braces.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UseChatNotificationTokenMutation

object UseChatNotificationTokenMutation_ResponseAdapter {
  object UseChatNotificationToken : Adapter<UseChatNotificationTokenMutation.UseChatNotificationToken> {
    /**
     * The position of each name here is the index that fromJson switches on, so 0 means isSuccess.
     */
    val RESPONSE_NAMES: List<String> = listOf("isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseChatNotificationTokenMutation.UseChatNotificationToken {
      var isSuccess: Boolean? = null

      // selectName reports the index of a field found in RESPONSE_NAMES. Any other result ends the
      // loop, and the collected values are then assembled.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isSuccess is required. If the key never appeared, the variable is still null and !! throws
      // NullPointerException instead of building a partial result.
      return UseChatNotificationTokenMutation.UseChatNotificationToken(
        isSuccess = isSuccess!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UseChatNotificationTokenMutation.UseChatNotificationToken,
    ) {
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }

  object Data : Adapter<UseChatNotificationTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("useChatNotificationToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseChatNotificationTokenMutation.Data {
      var useChatNotificationToken: UseChatNotificationTokenMutation.UseChatNotificationToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns an explicit JSON null into a null token. obj() consumes the nested
          // braces before UseChatNotificationToken.fromJson sees the fields.
          0 -> useChatNotificationToken = UseChatNotificationTokenMutation_ResponseAdapter.UseChatNotificationToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UseChatNotificationTokenMutation.Data(
        useChatNotificationToken = useChatNotificationToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UseChatNotificationTokenMutation.Data,
    ) {
      writer.name("useChatNotificationToken")
      UseChatNotificationTokenMutation_ResponseAdapter.UseChatNotificationToken.obj().nullable().toJson(writer, customScalarAdapters, value.useChatNotificationToken)
    }
  }
}
