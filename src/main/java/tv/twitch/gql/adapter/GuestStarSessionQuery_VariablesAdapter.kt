/*
 * Serializes the variables of a guest star session query into the JSON variables object. It writes
 * an options object first, then the shouldFetchLoggedInUserInfo boolean. Reading is not supported:
 * fromJson always throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GuestStarSessionQuery
import tv.twitch.gql.type.adapter.GuestStarSessionOptions_InputAdapter

object GuestStarSessionQuery_VariablesAdapter : Adapter<GuestStarSessionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GuestStarSessionQuery,
  ) {
    writer.name("options")
    // obj() wraps the options input adapter so its fields go inside their own nested JSON object,
    // under the name written just above.
    GuestStarSessionOptions_InputAdapter.obj().toJson(writer, customScalarAdapters, value.options)
    writer.name("shouldFetchLoggedInUserInfo")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetchLoggedInUserInfo)
  }
}
