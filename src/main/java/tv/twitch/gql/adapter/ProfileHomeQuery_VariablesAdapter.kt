/*
 * Writes the ProfileHomeQuery variables into a JSON object to send with the request, and refuses
 * to read them back. The user key is written only when that variable is present.
 * recommendationsContext and includesFreeformTags are always written, the context as a nested
 * object through the RecommendationsContext input adapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.ProfileHomeQuery
import tv.twitch.gql.type.adapter.RecommendationsContext_InputAdapter

object ProfileHomeQuery_VariablesAdapter : Adapter<ProfileHomeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileHomeQuery {
    // Variables only ever go out with the request, so any attempt to read them from JSON fails
    // with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProfileHomeQuery,
  ) {
    // An Absent user leaves the key out of the object entirely instead of writing a JSON null.
    if (value.user is Optional.Present) {
      writer.name("user")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.user)
    }
    writer.name("recommendationsContext")
    RecommendationsContext_InputAdapter.obj().toJson(writer, customScalarAdapters, value.recommendationsContext)
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
  }
}
