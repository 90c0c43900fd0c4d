/*
 * Serialises BountyQuery variables into a JSON object: the user id string and five boolean flags
 * under fixed keys, always all six and always in the same order. Reading variables back is not
 * supported, so fromJson throws as soon as it is called.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.BountyQuery

object BountyQuery_VariablesAdapter : Adapter<BountyQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BountyQuery {
    // Variables only travel outward, so any attempt to parse them fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BountyQuery,
  ) {
    // There are no null or absence checks, and every key is written unconditionally.
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("allowAmazon")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAmazon)
    writer.name("allowGoogle")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.allowGoogle)
    writer.name("allowComscore")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.allowComscore)
    writer.name("allowSalesforce")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.allowSalesforce)
    writer.name("allowNielsen")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.allowNielsen)
  }
}
