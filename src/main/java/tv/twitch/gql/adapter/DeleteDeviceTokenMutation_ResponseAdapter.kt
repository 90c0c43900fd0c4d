/*
 * Parses and rewrites the device-token deletion response as a two-level tree: Data holds an
 * optional deleteDeviceToken object, and that object holds a required deviceToken string. Data
 * hands the nested object to DeleteDeviceToken through obj() and then nullable(). obj() opens and
 * closes the JSON object around the inner adapter, and nullable() lets a JSON null through as
 * null. Each fromJson here expects the reader to be positioned inside its own object, and each
 * toJson writes only fields, never braces.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteDeviceTokenMutation

object DeleteDeviceTokenMutation_ResponseAdapter {
  object Data : Adapter<DeleteDeviceTokenMutation.Data> {
    /**
     * The position of a name in this list is the index that selectName returns, so 0 stands for
     * deleteDeviceToken.
     */
    val RESPONSE_NAMES: List<String> = listOf("deleteDeviceToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceTokenMutation.Data {
      var deleteDeviceToken: DeleteDeviceTokenMutation.DeleteDeviceToken? = null

      while (true) {
        // selectName skips keys that are not in RESPONSE_NAMES and returns -1 when the object
        // ends, which falls to else and leaves the loop. If a key appears twice, the later value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteDeviceToken = DeleteDeviceTokenMutation_ResponseAdapter.DeleteDeviceToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteDeviceTokenMutation.Data(
        deleteDeviceToken = deleteDeviceToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteDeviceTokenMutation.Data,
    ) {
      // The braces around the nested value come from obj(). A null deleteDeviceToken is written as
      // JSON null, because the adapter is wrapped in nullable().
      writer.name("deleteDeviceToken")
      DeleteDeviceTokenMutation_ResponseAdapter.DeleteDeviceToken.obj().nullable().toJson(writer, customScalarAdapters, value.deleteDeviceToken)
    }
  }

  object DeleteDeviceToken : Adapter<DeleteDeviceTokenMutation.DeleteDeviceToken> {
    val RESPONSE_NAMES: List<String> = listOf("deviceToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceTokenMutation.DeleteDeviceToken {
      var deviceToken: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deviceToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If deviceToken is absent from the object, !! throws NullPointerException, so an incomplete
      // DeleteDeviceToken is never built.
      return DeleteDeviceTokenMutation.DeleteDeviceToken(
        deviceToken = deviceToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteDeviceTokenMutation.DeleteDeviceToken,
    ) {
      writer.name("deviceToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)
    }
  }
}
