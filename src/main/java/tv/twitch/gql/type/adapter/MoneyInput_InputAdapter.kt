/*
 * Writes a MoneyInput as JSON object fields, with amount as a number and currency as a string, and
 * rejects reading one. The caller opens and closes the enclosing object.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.MoneyInput

object MoneyInput_InputAdapter : Adapter<MoneyInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoneyInput {
    // Reading this input type always throws, since it is only sent.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MoneyInput,
  ) {
    writer.name("amount")
    // amount is written through IntAdapter as a JSON integer, and nothing here checks its range or
    // sign.
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }
}
