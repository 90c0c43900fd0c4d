/*
 * Writes the one PurchasableOfferQuery variable, params, as a nested JSON object through the
 * object-wrapped PurchasableOfferParams input adapter. The key is always included because params
 * is not Optional. The variables are never read from JSON, and fromJson throws
 * IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PurchasableOfferQuery
import tv.twitch.gql.type.adapter.PurchasableOfferParams_InputAdapter

object PurchasableOfferQuery_VariablesAdapter : Adapter<PurchasableOfferQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchasableOfferQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchasableOfferQuery,
  ) {
    writer.name("params")
    PurchasableOfferParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
