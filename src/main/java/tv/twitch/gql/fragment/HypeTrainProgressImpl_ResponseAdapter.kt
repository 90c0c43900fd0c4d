/*
 * Maps hype train progress JSON to HypeTrainProgress and back. The outer adapter reads four
 * integers directly and hands the "level" object to the Level adapter. Level first reads only
 * __typename, then rewinds the buffered object so the HypeTrainLevel fragment adapter can read the
 * same fields again. This two-pass read works only because the level object is wrapped with
 * obj(true), which buffers it. toJson mirrors the process: it writes __typename and then lets the
 * fragment adapter write its fields into the same object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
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
    /**
     * Each list index equals its when branch; level is 0 and remainingSeconds is 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("level", "goal", "progression", "total", "remainingSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainProgress {
      var level: tv.twitch.gql.fragment.HypeTrainProgress.Level? = null
      var goal: Int? = null
      var progression: Int? = null
      var total: Int? = null
      var remainingSeconds: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument to obj buffers the whole level object, which is what lets
          // Level.fromJson call reader.rewind() later. Without it, the rewind has nothing to
          // return to.
          0 -> level = HypeTrainProgressImpl_ResponseAdapter.Level.obj(true).fromJson(reader, customScalarAdapters)
          1 -> goal = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> progression = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> remainingSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is required; a missing key, such as "total", throws a NullPointerException at
      // its !!.
      return tv.twitch.gql.fragment.HypeTrainProgress(
        level = level!!,
        goal = goal!!,
        progression = progression!!,
        total = total!!,
        remainingSeconds = remainingSeconds!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainProgress,
    ) {
      writer.name("level")
      // The writer uses the same obj(true) wrapping as the reader, so the nested object is opened
      // and closed around Level.toJson.
      HypeTrainProgressImpl_ResponseAdapter.Level.obj(true).toJson(writer, customScalarAdapters, value.level)
      writer.name("goal")
      IntAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("progression")
      IntAdapter.toJson(writer, customScalarAdapters, value.progression)
      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("remainingSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.remainingSeconds)
    }
  }

  /**
   * Level pairs __typename with the HypeTrainLevel fragment that is parsed from the same JSON
   * object.
   */
  object Level : Adapter<tv.twitch.gql.fragment.HypeTrainProgress.Level> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainProgress.Level {
      var __typename: String? = null

      // Only __typename is selected, so the other level fields are skipped on this first pass and
      // left for the fragment adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without __typename fails here with an IllegalStateException carrying this
      // message.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind moves the buffered reader back to the start of this object's fields. This lets
      // HypeTrainLevelImpl_ResponseAdapter read them as though it were the first to see the
      // object.
      reader.rewind()
      val _hypeTrainLevel = HypeTrainLevelImpl_ResponseAdapter.HypeTrainLevel.fromJson(reader, customScalarAdapters)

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

      // The fragment writes its fields into the same open object right after __typename, with no
      // extra nesting.
      HypeTrainLevelImpl_ResponseAdapter.HypeTrainLevel.toJson(writer, customScalarAdapters, value.hypeTrainLevel)
    }
  }
}
