/*
 * Reads and writes HypeTrainConductorReward. Two enum fields go through their own type adapters,
 * and a rewards array holds elements that are each read twice. Rewards.fromJson first picks out
 * __typename, then rewinds the buffered element and lets the HypeTrainReward adapter read it in
 * full. toJson writes both parts into one flat object. source, type and rewards are all required.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.HypeTrainConductorType
import tv.twitch.gql.type.HypeTrainParticipationSource
import tv.twitch.gql.type.adapter.HypeTrainConductorType_ResponseAdapter
import tv.twitch.gql.type.adapter.HypeTrainParticipationSource_ResponseAdapter

object HypeTrainConductorRewardImpl_ResponseAdapter {
  object HypeTrainConductorReward : Adapter<tv.twitch.gql.fragment.HypeTrainConductorReward> {
    /**
     * Indices 0, 1 and 2 in this list are the branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("source", "type", "rewards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConductorReward {
      var source: HypeTrainParticipationSource? = null
      var type: HypeTrainConductorType? = null
      var rewards: List<tv.twitch.gql.fragment.HypeTrainConductorReward.Rewards>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> source = HypeTrainParticipationSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Decoded by HypeTrainConductorType_ResponseAdapter into the HypeTrainConductorType
          // enum.
          1 -> type = HypeTrainConductorType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element. Rewards.fromJson needs that to rewind.
          2 -> rewards = HypeTrainConductorRewardImpl_ResponseAdapter.Rewards.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent key for any field throws NullPointerException at its !!.
      return tv.twitch.gql.fragment.HypeTrainConductorReward(
        source = source!!,
        type = type!!,
        rewards = rewards!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainConductorReward,
    ) {
      writer.name("source")
      HypeTrainParticipationSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("type")
      HypeTrainConductorType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("rewards")
      HypeTrainConductorRewardImpl_ResponseAdapter.Rewards.obj(true).list().toJson(writer, customScalarAdapters, value.rewards)
    }
  }

  object Rewards : Adapter<tv.twitch.gql.fragment.HypeTrainConductorReward.Rewards> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConductorReward.Rewards {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An element without __typename throws IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds to the start of the buffered element so HypeTrainReward reads it from the first
      // key.
      reader.rewind()
      val _hypeTrainReward = HypeTrainRewardImpl_ResponseAdapter.HypeTrainReward.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.HypeTrainConductorReward.Rewards(
        __typename = __typename!!,
        hypeTrainReward = _hypeTrainReward
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainConductorReward.Rewards,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // HypeTrainReward's fields follow __typename inside the same object.
      HypeTrainRewardImpl_ResponseAdapter.HypeTrainReward.toJson(writer, customScalarAdapters, value.hypeTrainReward)
    }
  }
}
