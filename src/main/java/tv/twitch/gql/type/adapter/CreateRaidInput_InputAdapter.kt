/*
 * Writes CreateRaidInput as sourceID and targetID string variables; reading it from JSON is
 * refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateRaidInput

object CreateRaidInput_InputAdapter : Adapter<CreateRaidInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRaidInput {
    // Fails on every call because input types only flow outward.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes into an object the caller has already opened.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateRaidInput,
  ) {
    writer.name("sourceID")
    // For example, sourceID "a" and targetID "b" produce "sourceID":"a","targetID":"b".
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceID)
    writer.name("targetID")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetID)
  }
}
