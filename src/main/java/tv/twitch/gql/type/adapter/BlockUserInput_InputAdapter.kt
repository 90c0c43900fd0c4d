/*
 * Serializes a BlockUserInput into request JSON: optional reason and sourceContext come first when
 * set, and targetUserID is always written last; decoding is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.BlockUserInput

object BlockUserInput_InputAdapter : Adapter<BlockUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockUserInput,
  ) {
    if (value.reason is Optional.Present) {
      writer.name("reason")
      // reason uses the non-null StringAdapter inside optional(), so a present reason must hold a
      // string.
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.reason)
    }
    if (value.sourceContext is Optional.Present) {
      writer.name("sourceContext")
      // nullable() before optional() lets Present(null) write an explicit JSON null, while Present
      // of an enum writes its rawValue.
      BlockContext_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.sourceContext)
    }
    writer.name("targetUserID")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetUserID)
  }
}
