/*
 * Reads requestInfo.countryCode and takes no variables, so serializeVariables writes nothing. Data
 * and RequestInfo are both non-null, so every reply that decodes carries a country code string.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.IpCountryCodeQuery_ResponseAdapter
import tv.twitch.gql.selections.IpCountryCodeQuerySelections

class IpCountryCodeQuery : Query<IpCountryCodeQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = IpCountryCodeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(IpCountryCodeQuerySelections.root).build()

  override fun document(): String =
      "query IpCountryCodeQuery { requestInfo { countryCode } }"

  override fun id(): String = "c41536aa193b4a9734ef493220ac656cf807ce33f29ddaa18d25eea9102758d2"

  override fun name(): String = "IpCountryCodeQuery"

  /**
   * With no variables to compare, any two instances of this exact class are equal. hashCode uses
   * the class alone to stay consistent with that equality.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun toString(): String = "IpCountryCodeQuery()"

  data class Data(
    val requestInfo: RequestInfo,
  ) : Query.Data

  data class RequestInfo(
    val countryCode: String,
  )

  companion object
}
