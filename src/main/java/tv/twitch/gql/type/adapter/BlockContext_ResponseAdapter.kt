/*
 * Turns BlockContext into its JSON string and back; BlockUserInput_InputAdapter wraps this adapter
 * with nullable().optional() to write the sourceContext field.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.BlockContext

object BlockContext_ResponseAdapter : Adapter<BlockContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockContext {
    // A null token throws at the !! rather than reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return BlockContext.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockContext,
  ) {
    writer.value(value.rawValue)
  }
}
