/*
 * Writes GetSocialLinksQuery's single userID variable into the caller's JSON object; reading
 * variables back always throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.GetSocialLinksQuery

object GetSocialLinksQuery_VariablesAdapter : Adapter<GetSocialLinksQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSocialLinksQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSocialLinksQuery,
  ) {
    // userID is not Optional, so the key is always written, and it matches the property name
    // exactly.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
