/*
 * Reads and writes the response of AddDeviceTokenMutation: Data holds an optional addDeviceToken
 * object, and that object must carry a deviceToken string. fromJson descends from Data into
 * AddDeviceToken, and toJson writes the same keys in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AddDeviceTokenMutation

object AddDeviceTokenMutation_ResponseAdapter {
  object Data : Adapter<AddDeviceTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addDeviceToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDeviceTokenMutation.Data {
      var addDeviceToken: AddDeviceTokenMutation.AddDeviceToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for addDeviceToken is accepted and yields a Data with a null field.
          0 -> addDeviceToken = AddDeviceTokenMutation_ResponseAdapter.AddDeviceToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddDeviceTokenMutation.Data(
        addDeviceToken = addDeviceToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddDeviceTokenMutation.Data,
    ) {
      writer.name("addDeviceToken")
      AddDeviceTokenMutation_ResponseAdapter.AddDeviceToken.obj().nullable().toJson(writer, customScalarAdapters, value.addDeviceToken)
    }
  }

  object AddDeviceToken : Adapter<AddDeviceTokenMutation.AddDeviceToken> {
    val RESPONSE_NAMES: List<String> = listOf("deviceToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDeviceTokenMutation.AddDeviceToken {
      var deviceToken: String? = null

      // Keys are matched by name through RESPONSE_NAMES, and the first result that is not 0 ends
      // the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deviceToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or null deviceToken throws NullPointerException here, so any AddDeviceToken that
      // is built carries a token.
      return AddDeviceTokenMutation.AddDeviceToken(
        deviceToken = deviceToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddDeviceTokenMutation.AddDeviceToken,
    ) {
      writer.name("deviceToken")
      // The non-null StringAdapter matches the required deviceToken field.
      StringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)
    }
  }
}
