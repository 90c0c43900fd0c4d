/*
 * Converts HypeTrainDifficultySetting fragment data to and from JSON with Apollo's JsonReader and
 * JsonWriter. The outer adapter reads a difficulty enum and a list of non-null levels, and hands
 * each list element to the Level adapter. Level first finds __typename, then rewinds the reader so
 * the HypeTrainLevel fragment adapter can parse the same JSON object again. Writing works the same
 * way, putting the typename and the fragment fields into one object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.HypeTrainDifficulty
import tv.twitch.gql.type.adapter.HypeTrainDifficulty_ResponseAdapter

object HypeTrainDifficultySettingImpl_ResponseAdapter {
    object HypeTrainDifficultySetting : Adapter<tv.twitch.gql.fragment.HypeTrainDifficultySetting> {
        /**
         * The index that selectName returns points into this list, so 0 means difficulty and 1
         * means levels; reordering it would swap the branches below.
         */
        private val RESPONSE_NAMES: List<String> = listOf("difficulty", "levels")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainDifficultySetting {
            var _difficulty: HypeTrainDifficulty? = null
            var _levels: List<tv.twitch.gql.fragment.HypeTrainDifficultySetting.Level>? = null
            // Each pass reads one recognised field; any selectName result other than 0 or 1 ends
            // the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _difficulty = HypeTrainDifficulty_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each level object, and Level.fromJson relies on that
                    // buffer to rewind and read the object a second time.
                    1 -> _levels = Level.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! operators throw NullPointerException if difficulty or levels was missing or
            // null in the response.
            return tv.twitch.gql.fragment.HypeTrainDifficultySetting(
                difficulty = _difficulty!!,
                levels = _levels!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: tv.twitch.gql.fragment.HypeTrainDifficultySetting) {
            writer.name("difficulty")
            HypeTrainDifficulty_ResponseAdapter.toJson(writer, customScalarAdapters, value.difficulty)
            writer.name("levels")
            // The same buffered list adapter is used for writing, so each level is wrapped in its
            // own JSON object by obj.
            Level.obj(true).list().toJson(writer, customScalarAdapters, value.levels)
        }
    }

    object Level : Adapter<tv.twitch.gql.fragment.HypeTrainDifficultySetting.Level> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainDifficultySetting.Level {
            var __typename: String? = null
            // Unlike the outer loop, this stops at the first name that is not __typename, so
            // __typename is expected near the start of the object or it is not found.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // check throws IllegalStateException with this message when no __typename was read.
            check(__typename != null) {
                "__typename was not found"
            }
            // Rewinding returns the reader to the start of the buffered object, so the fragment
            // adapter sees every field, including the ones skipped above.
            reader.rewind()
            val hypeTrainLevel = HypeTrainLevelImpl_ResponseAdapter.HypeTrainLevel.fromJson(
                reader,
                customScalarAdapters
            )
            return tv.twitch.gql.fragment.HypeTrainDifficultySetting.Level(
                __typename = __typename,
                hypeTrainLevel = hypeTrainLevel
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: tv.twitch.gql.fragment.HypeTrainDifficultySetting.Level) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields are written straight after __typename with no name of their own,
            // so they share one JSON object with it.
            HypeTrainLevelImpl_ResponseAdapter.HypeTrainLevel.toJson(writer, customScalarAdapters, value.hypeTrainLevel)
        }
    }
}
