/*
 * Reads and writes the participation fragment as a flat JSON object with three required fields.
 * fromJson collects source, action and quantity in whatever order the keys arrive and builds the
 * data class only after the object is exhausted. toJson emits them in the order source, action,
 * quantity, using the enum adapters from the type package and IntAdapter.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HypeTrainParticipationAction
import tv.twitch.gql.type.HypeTrainParticipationSource
import tv.twitch.gql.type.adapter.HypeTrainParticipationAction_ResponseAdapter
import tv.twitch.gql.type.adapter.HypeTrainParticipationSource_ResponseAdapter

object HypeTrainParticipationImpl_ResponseAdapter {
  object HypeTrainParticipation : Adapter<tv.twitch.gql.fragment.HypeTrainParticipation> {
    /**
     * The index of each name here must match the when branch that handles it. Here 0 is source and
     * 2 is quantity, which is the reverse of the conversion-rate adapter's order.
     */
    val RESPONSE_NAMES: List<String> = listOf("source", "action", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainParticipation {
      var source: HypeTrainParticipationSource? = null
      var action: HypeTrainParticipationAction? = null
      var quantity: Int? = null

      // The loop runs until selectName returns -1 at the end of the object. Unknown keys are
      // skipped, and a duplicate key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> source = HypeTrainParticipationSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> action = HypeTrainParticipationAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required. For example, {"source": …, "action": …} with no "quantity"
      // leaves quantity null, and the !! throws.
      return tv.twitch.gql.fragment.HypeTrainParticipation(
        source = source!!,
        action = action!!,
        quantity = quantity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainParticipation,
    ) {
      writer.name("source")
      HypeTrainParticipationSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("action")
      HypeTrainParticipationAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
  }
}
