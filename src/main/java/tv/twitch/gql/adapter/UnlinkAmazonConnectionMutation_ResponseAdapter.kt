/*
 * Reads and writes the response of the connection-unlink mutation in two layers: Data holds a
 * nullable result object, and that object holds a nullable isSuccess flag. Both levels are
 * optional, so nothing here uses !! and an empty or null result still parses. Writing always emits
 * each key, with JSON null for null values.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnlinkAmazonConnectionMutation

object UnlinkAmazonConnectionMutation_ResponseAdapter {
  object Data : Adapter<UnlinkAmazonConnectionMutation.Data> {
    /**
     * Index 0 in this list is the one field that the loop in fromJson recognizes.
     */
    val RESPONSE_NAMES: List<String> = listOf("unlinkAmazonConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlinkAmazonConnectionMutation.Data {
      var unlinkAmazonConnection: UnlinkAmazonConnectionMutation.UnlinkAmazonConnection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for the result object goes through nullable() and leaves the field null.
          // Otherwise obj() reads its braces and hands the contents to the nested adapter.
          0 -> unlinkAmazonConnection = UnlinkAmazonConnectionMutation_ResponseAdapter.UnlinkAmazonConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlinkAmazonConnectionMutation.Data(
        unlinkAmazonConnection = unlinkAmazonConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlinkAmazonConnectionMutation.Data,
    ) {
      writer.name("unlinkAmazonConnection")
      UnlinkAmazonConnectionMutation_ResponseAdapter.UnlinkAmazonConnection.obj().nullable().toJson(writer, customScalarAdapters, value.unlinkAmazonConnection)
    }
  }

  object UnlinkAmazonConnection : Adapter<UnlinkAmazonConnectionMutation.UnlinkAmazonConnection> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlinkAmazonConnectionMutation.UnlinkAmazonConnection {
      var isSuccess: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isSuccess has three states. {"isSuccess": true} gives true, while {"isSuccess": null}
          // and {} both give null, so callers cannot tell a missing key from an explicit null.
          0 -> isSuccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlinkAmazonConnectionMutation.UnlinkAmazonConnection(
        isSuccess = isSuccess
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlinkAmazonConnectionMutation.UnlinkAmazonConnection,
    ) {
      writer.name("isSuccess")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
