/*
 * Writes the variables of CategoryQueryByIdQuery, mapping the categoryId property to the "id" key.
 * Parsing variables throws.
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
import tv.twitch.gql.CategoryQueryByIdQuery

object CategoryQueryByIdQuery_VariablesAdapter : Adapter<CategoryQueryByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQueryByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryQueryByIdQuery,
  ) {
    // Optional.Absent leaves the "id" key out entirely. Present(null) still writes the key, with a
    // JSON null value, through NullableStringAdapter.
    if (value.categoryId is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.categoryId)
    }
  }
}
