/*
 * Parses and writes the NetworkIpQuery response: Data reads a required requestInfo object, and
 * RequestInfo reads its nullable ipAddress string. Unlike the nested objects in the other response
 * adapters here, requestInfo is wrapped only in obj(), not nullable(), so it is expected to be a
 * JSON object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.NetworkIpQuery

object NetworkIpQuery_ResponseAdapter {
  object Data : Adapter<NetworkIpQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("requestInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkIpQuery.Data {
      var requestInfo: NetworkIpQuery.RequestInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here, so requestInfo is expected to be an object
          // whenever the field appears.
          0 -> requestInfo = NetworkIpQuery_ResponseAdapter.RequestInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // requestInfo!! turns a response with no requestInfo field into a NullPointerException
      // instead of a Data with a missing value.
      return NetworkIpQuery.Data(
        requestInfo = requestInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NetworkIpQuery.Data,
    ) {
      writer.name("requestInfo")
      NetworkIpQuery_ResponseAdapter.RequestInfo.obj().toJson(writer, customScalarAdapters, value.requestInfo)
    }
  }

  object RequestInfo : Adapter<NetworkIpQuery.RequestInfo> {
    val RESPONSE_NAMES: List<String> = listOf("ipAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkIpQuery.RequestInfo {
      var ipAddress: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ipAddress ends up null both when the field holds JSON null and when it is absent,
          // since the variable starts as null.
          0 -> ipAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NetworkIpQuery.RequestInfo(
        ipAddress = ipAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NetworkIpQuery.RequestInfo,
    ) {
      writer.name("ipAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ipAddress)
    }
  }
}
