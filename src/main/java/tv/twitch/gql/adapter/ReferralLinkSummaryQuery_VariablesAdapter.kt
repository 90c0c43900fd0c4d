/*
 * Serializes the referral summary query's date range as two string variables, fromDate then
 * toDate. Both are written with the plain string adapter, and reading variables back is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ReferralLinkSummaryQuery

object ReferralLinkSummaryQuery_VariablesAdapter : Adapter<ReferralLinkSummaryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralLinkSummaryQuery {
    // Variables only go from client to server, so this read path throws on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReferralLinkSummaryQuery,
  ) {
    writer.name("fromDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.fromDate)
    writer.name("toDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.toDate)
  }
}
