/*
 * Writes the only variable of ViewerDropsCampaignsQuery, channelID, as a required string in the
 * caller's JSON object. fromJson throws because variables are never parsed.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ViewerDropsCampaignsQuery

object ViewerDropsCampaignsQuery_VariablesAdapter : Adapter<ViewerDropsCampaignsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerDropsCampaignsQuery {
    // Unconditional IllegalStateException, because these variables are only ever written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ViewerDropsCampaignsQuery,
  ) {
    // The key keeps the capital D of channelID. JSON keys are case-sensitive, so changing this
    // spelling changes what is sent.
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
  }
}
