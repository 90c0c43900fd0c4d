/*
 * Writes the variables of CurrentUserFollowsQuery as JSON fields, mapping the Kotlin property
 * limit to the variable followsCount and the property after to cursor.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.CurrentUserFollowsQuery

object CurrentUserFollowsQuery_VariablesAdapter : Adapter<CurrentUserFollowsQuery> {
  /**
   * Variables are only ever written; any attempt to read them back fails with an
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserFollowsQuery,
  ) {
    // An Absent Optional writes nothing, so that variable is left out. Present(null) still writes
    // the name with an explicit JSON null.
    if (value.limit is Optional.Present) {
      writer.name("followsCount")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.after is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.after)
    }
  }
}
