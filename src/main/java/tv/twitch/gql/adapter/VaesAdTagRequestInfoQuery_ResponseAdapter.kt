/*
 * Decodes the VaesAdTagRequestInfoQuery response into a Data holding one required RequestInfo with
 * a country code and an optional IP address, and writes it back in the same shape. Data reads
 * requestInfo through obj() and hands the object to RequestInfo. Both levels build their results
 * with !! on required fields, so a missing requestInfo or countryCode fails with a
 * NullPointerException after the read.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VaesAdTagRequestInfoQuery

object VaesAdTagRequestInfoQuery_ResponseAdapter {
  object RequestInfo : Adapter<VaesAdTagRequestInfoQuery.RequestInfo> {
    /**
     * countryCode is required and ipAddress is nullable, so these two entries are read with
     * different adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("countryCode", "ipAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VaesAdTagRequestInfoQuery.RequestInfo {
      var countryCode: String? = null
      var ipAddress: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so ipAddress may be null even when the key
          // is present.
          1 -> ipAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing countryCode passes the loop and then fails here on !!. A missing ipAddress just
      // gives null.
      return VaesAdTagRequestInfoQuery.RequestInfo(
        countryCode = countryCode!!,
        ipAddress = ipAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VaesAdTagRequestInfoQuery.RequestInfo,
    ) {
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("ipAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ipAddress)
    }
  }

  object Data : Adapter<VaesAdTagRequestInfoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("requestInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VaesAdTagRequestInfoQuery.Data {
      var requestInfo: VaesAdTagRequestInfoQuery.RequestInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() wrapper is applied, so requestInfo must be a JSON object.
          0 -> requestInfo = VaesAdTagRequestInfoQuery_ResponseAdapter.RequestInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without requestInfo throws here, because Data has no nullable field to hold its
      // absence.
      return VaesAdTagRequestInfoQuery.Data(
        requestInfo = requestInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VaesAdTagRequestInfoQuery.Data,
    ) {
      writer.name("requestInfo")
      VaesAdTagRequestInfoQuery_ResponseAdapter.RequestInfo.obj().toJson(writer, customScalarAdapters, value.requestInfo)
    }
  }
}
