/*
 * Writes the variables of UnmodUserMutation as two flat string fields, channelID then targetLogin,
 * with no nested input object. fromJson always throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UnmodUserMutation

object UnmodUserMutation_VariablesAdapter : Adapter<UnmodUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnmodUserMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnmodUserMutation,
  ) {
    // Both values go through the non-null StringAdapter, and the caller must already have opened
    // the enclosing JSON object.
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("targetLogin")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetLogin)
  }
}
