/*
 * Converts the JSON response of IpCountryCodeQuery to and from its Kotlin classes. Data handles
 * the top-level object and hands the nested requestInfo object to RequestInfo through obj(), which
 * opens and closes the JSON object around the call, so each fromJson only sees field names. Both
 * fields are required: reading throws when either is missing, and writing emits them in a fixed
 * order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.IpCountryCodeQuery

object IpCountryCodeQuery_ResponseAdapter {
  object Data : Adapter<IpCountryCodeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("requestInfo")

    /**
     * Loops over the object's names and stores requestInfo whenever selectName returns index 0;
     * any other result ends the loop. If the key never appeared, requestInfo stays null and the !!
     * below throws NullPointerException. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IpCountryCodeQuery.Data {
      var requestInfo: IpCountryCodeQuery.RequestInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> requestInfo = IpCountryCodeQuery_ResponseAdapter.RequestInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IpCountryCodeQuery.Data(
        requestInfo = requestInfo!!
      )
    }

    /**
     * Writes only the name and value; the enclosing JSON object must already be open, which obj()
     * or the caller arranges.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IpCountryCodeQuery.Data,
    ) {
      writer.name("requestInfo")
      IpCountryCodeQuery_ResponseAdapter.RequestInfo.obj().toJson(writer, customScalarAdapters, value.requestInfo)
    }
  }

  object RequestInfo : Adapter<IpCountryCodeQuery.RequestInfo> {
    val RESPONSE_NAMES: List<String> = listOf("countryCode")

    /**
     * countryCode is read as a plain string, and a missing key makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IpCountryCodeQuery.RequestInfo {
      var countryCode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IpCountryCodeQuery.RequestInfo(
        countryCode = countryCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IpCountryCodeQuery.RequestInfo,
    ) {
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
