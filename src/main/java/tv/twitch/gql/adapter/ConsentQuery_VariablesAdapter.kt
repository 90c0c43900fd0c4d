/*
 * Writes the two variables of a ConsentQuery as JSON: the user id as a string and the TCF flag as
 * a boolean. Reading them back fails at once because this adapter supports writing only.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ConsentQuery

object ConsentQuery_VariablesAdapter : Adapter<ConsentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentQuery,
  ) {
    // The JSON keys differ from the property names: userId goes out as "user" and tcfEnabled as
    // "includeTcfFields".
    writer.name("user")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("includeTcfFields")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.tcfEnabled)
  }
}
