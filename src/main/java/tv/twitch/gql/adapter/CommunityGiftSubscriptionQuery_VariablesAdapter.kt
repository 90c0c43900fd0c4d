/*
 * Writes the variables of CommunityGiftSubscriptionQuery, which consist of the optional channelId;
 * reading variables always throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.CommunityGiftSubscriptionQuery

object CommunityGiftSubscriptionQuery_VariablesAdapter : Adapter<CommunityGiftSubscriptionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGiftSubscriptionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityGiftSubscriptionQuery,
  ) {
    // An Optional.Absent channelId leaves the key out entirely, while Optional.Present(null)
    // writes "channelId": null, so the two cases produce different JSON.
    if (value.channelId is Optional.Present) {
      writer.name("channelId")
      // optional() unwraps the Present value before NullableStringAdapter writes it.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.channelId)
    }
  }
}
