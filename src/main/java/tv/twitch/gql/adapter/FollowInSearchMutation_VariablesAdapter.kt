/*
 * Writes the two FollowInSearchMutation variables into JSON for a request and refuses to parse
 * them: targetId goes out as a non-null string and disableNotifications as a non-null boolean, in
 * that order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.FollowInSearchMutation

object FollowInSearchMutation_VariablesAdapter : Adapter<FollowInSearchMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowInSearchMutation {
    // These variables are only ever written, so any attempt to read them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FollowInSearchMutation,
  ) {
    // Only names and values are written, with no beginObject or endObject, so the caller must
    // already have opened the JSON object.
    writer.name("targetId")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetId)
    writer.name("disableNotifications")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.disableNotifications)
  }
}
