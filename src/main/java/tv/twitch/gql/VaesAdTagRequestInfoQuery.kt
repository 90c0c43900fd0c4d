/*
 * Defines a GraphQL query with no variables that asks for the requester's country code and IP
 * address. adapter() parses the reply into Data, which always holds one RequestInfo, and
 * rootField() binds the selections to the Query type. serializeVariables writes nothing. The query
 * class does not override equals or hashCode, so two instances compare by identity.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.VaesAdTagRequestInfoQuery_ResponseAdapter
import tv.twitch.gql.selections.VaesAdTagRequestInfoQuerySelections

public class VaesAdTagRequestInfoQuery : Query<VaesAdTagRequestInfoQuery.Data> {
  public override fun adapter(): Adapter<Data> =
      VaesAdTagRequestInfoQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Query.type).selections(VaesAdTagRequestInfoQuerySelections.root).build()

  public override fun document(): String =
      "query VaesAdTagRequestInfoQuery { requestInfo { countryCode ipAddress } }"

  public override fun id(): String = "716d7f356768adb242ab70394b53ccbe72e1151763e45960babf7ef7f10c1565"

  public override fun name(): String = "VaesAdTagRequestInfoQuery"

  /**
   * Leaving the writer untouched matches the document, which declares no $ variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
      // no variables
  }

  /**
   * countryCode is required, but ipAddress may be null.
   */
  public data class RequestInfo(
    public val countryCode: String,
    public val ipAddress: String?,
  ) {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is RequestInfo) return false
      if (countryCode != o.countryCode) return false
      if (ipAddress != o.ipAddress) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = countryCode.hashCode()
      // A null ipAddress contributes 0. For example, a countryCode hashing to h with a null IP
      // gives 31 * h.
      result = 31 * result + (ipAddress?.hashCode() ?: 0)
      return result
    }
  }

  public data class Data(
    public val requestInfo: RequestInfo,
  ) : Query.Data {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Data) return false
      if (requestInfo != o.requestInfo) return false
      return true
    }

    public override fun hashCode(): Int = requestInfo.hashCode()
  }

  public companion object
}
