/*
 * Reads and writes HypeTrainLevel: id, two Ints named value and goal, and a rewards list. Each
 * reward element is buffered with obj(true), scanned for __typename, rewound, and then read in
 * full by the HypeTrainReward adapter. toJson writes both parts into one flat object. All four
 * top-level fields are required.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object HypeTrainLevelImpl_ResponseAdapter {
  object HypeTrainLevel : Adapter<tv.twitch.gql.fragment.HypeTrainLevel> {
    /**
     * Branch numbers in fromJson follow this order: id 0, value 1, goal 2, rewards 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "value", "goal", "rewards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainLevel {
      var id: String? = null
      // This local is the Int field "value". It is distinct from the model parameter of the same
      // name in toJson.
      var value: Int? = null
      var goal: Int? = null
      var rewards: List<tv.twitch.gql.fragment.HypeTrainLevel.Reward>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> goal = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is required so that Reward.fromJson can rewind each element.
          3 -> rewards = HypeTrainLevelImpl_ResponseAdapter.Reward.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, keys id "x", value 2, goal 100 and an empty rewards array yield a level with
      // no rewards. Omitting any of the four keys throws NullPointerException.
      return tv.twitch.gql.fragment.HypeTrainLevel(
        id = id!!,
        value = value!!,
        goal = goal!!,
        rewards = rewards!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainLevel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("value")
      // value is the model parameter here, so value.value is its Int field.
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("goal")
      IntAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("rewards")
      HypeTrainLevelImpl_ResponseAdapter.Reward.obj(true).list().toJson(writer, customScalarAdapters, value.rewards)
    }
  }

  object Reward : Adapter<tv.twitch.gql.fragment.HypeTrainLevel.Reward> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainLevel.Reward {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException if a reward element has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered element for the second pass by HypeTrainReward.
      reader.rewind()
      val _hypeTrainReward = HypeTrainRewardImpl_ResponseAdapter.HypeTrainReward.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.HypeTrainLevel.Reward(
        __typename = __typename!!,
        hypeTrainReward = _hypeTrainReward
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainLevel.Reward,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the reward fragment's fields into the same object after __typename.
      HypeTrainRewardImpl_ResponseAdapter.HypeTrainReward.toJson(writer, customScalarAdapters, value.hypeTrainReward)
    }
  }
}
