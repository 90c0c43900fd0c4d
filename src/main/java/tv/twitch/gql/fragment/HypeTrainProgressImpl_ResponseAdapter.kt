package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object HypeTrainProgressImpl_ResponseAdapter {
  object HypeTrainProgress : Adapter<tv.twitch.gql.fragment.HypeTrainProgress> {
    val RESPONSE_NAMES: List<String> = listOf("level", "goal", "progression", "total", "remainingSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainProgress {
      var level: tv.twitch.gql.fragment.HypeTrainProgress.Level? = null
      var goal: String? = null
      var progression: String? = null
      var total: String? = null
      var remainingSeconds: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> level = HypeTrainProgressImpl_ResponseAdapter.Level.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> goal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> progression = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> total = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> remainingSeconds = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.HypeTrainProgress(
        level = level,
        goal = goal,
        progression = progression,
        total = total,
        remainingSeconds = remainingSeconds
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainProgress,
    ) {
      writer.name("level")
      HypeTrainProgressImpl_ResponseAdapter.Level.obj(true).nullable().toJson(writer, customScalarAdapters, value.level)
      writer.name("goal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("progression")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.progression)
      writer.name("total")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("remainingSeconds")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.remainingSeconds)
    }
  }

  object Level : Adapter<tv.twitch.gql.fragment.HypeTrainProgress.Level> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainProgress.Level {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var _hypeTrainLevel: tv.twitch.gql.fragment.HypeTrainLevel? = null
      if (possibleTypes("HypeTrainLevel").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _hypeTrainLevel = HypeTrainLevelImpl_ResponseAdapter.HypeTrainLevel.fromJson(reader, customScalarAdapters)
      }

      return tv.twitch.gql.fragment.HypeTrainProgress.Level(
        __typename = __typename!!,
        hypeTrainLevel = _hypeTrainLevel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainProgress.Level,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.hypeTrainLevel != null) {
        HypeTrainLevelImpl_ResponseAdapter.HypeTrainLevel.toJson(writer, customScalarAdapters, value.hypeTrainLevel)
      }
    }
  }
}
