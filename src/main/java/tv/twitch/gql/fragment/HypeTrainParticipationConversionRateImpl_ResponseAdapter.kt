/*
 * Converts the conversion-rate fragment between JSON and its data class. fromJson keeps one
 * nullable local per key in RESPONSE_NAMES, fills each one as its key appears, and then requires
 * all three. toJson writes the three keys back in a fixed order, passing the two enums to their
 * type adapters and the number to IntAdapter.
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

object HypeTrainParticipationConversionRateImpl_ResponseAdapter {
  object HypeTrainParticipationConversionRate : Adapter<tv.twitch.gql.fragment.HypeTrainParticipationConversionRate> {
    /**
     * Each name's position here is the index selectName returns, so reordering this list means
     * renumbering the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("action", "source", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainParticipationConversionRate {
      var action: HypeTrainParticipationAction? = null
      var source: HypeTrainParticipationSource? = null
      var value: Int? = null

      // Keys may arrive in any order, and a repeated key overwrites the earlier value. selectName
      // skips names not in the list and returns -1 once the object has no fields left, which ends
      // the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> action = HypeTrainParticipationAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> source = HypeTrainParticipationSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A key that never appeared leaves its local null, so !! throws a NullPointerException here.
      // For example, an object holding only "action" and "source" fails on value.
      return tv.twitch.gql.fragment.HypeTrainParticipationConversionRate(
        action = action!!,
        source = source!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainParticipationConversionRate,
    ) {
      writer.name("action")
      HypeTrainParticipationAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("source")
      HypeTrainParticipationSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
