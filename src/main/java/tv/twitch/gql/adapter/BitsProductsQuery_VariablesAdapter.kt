/*
 * Writes BitsProductsQuery's single variable, shouldGetOfferID, as a JSON boolean into an object
 * the caller has already opened. The non-null BooleanAdapter means the value is always true or
 * false, never null. Reading variables fails with IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.BitsProductsQuery

object BitsProductsQuery_VariablesAdapter : Adapter<BitsProductsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsProductsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BitsProductsQuery,
  ) {
    writer.name("shouldGetOfferID")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldGetOfferID)
  }
}
