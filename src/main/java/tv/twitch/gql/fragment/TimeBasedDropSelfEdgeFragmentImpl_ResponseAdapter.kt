/*
 * Converts TimeBasedDropSelfEdgeFragment to and from JSON. The outer adapter reads only the "self"
 * key and passes its value to the Self adapter wrapped in obj(). obj() opens and closes that
 * nested object around Self's field-by-field reading and writing. Within Self, three fields are
 * required and dropInstanceID may be null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TimeBasedDropSelfEdgeFragmentImpl_ResponseAdapter {
  object TimeBasedDropSelfEdgeFragment : Adapter<tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment {
      var self: tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // self is not wrapped in nullable(), so it is required. An absent key leaves the local
          // null, and the !! below then throws.
          0 -> self = TimeBasedDropSelfEdgeFragmentImpl_ResponseAdapter.Self.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment(
        self = self!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment,
    ) {
      writer.name("self")
      // obj() writes the braces of the nested object around the four fields that Self.toJson
      // emits.
      TimeBasedDropSelfEdgeFragmentImpl_ResponseAdapter.Self.obj().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment.Self> {
    /**
     * Positions here are the indices matched in fromJson: currentMinutesWatched is 0 and
     * dropInstanceID is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentMinutesWatched", "hasPreconditionsMet", "isClaimed", "dropInstanceID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment.Self {
      var currentMinutesWatched: Int? = null
      var hasPreconditionsMet: Boolean? = null
      var isClaimed: Boolean? = null
      var dropInstanceID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentMinutesWatched = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreconditionsMet = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isClaimed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter turns a JSON null into a Kotlin null, so an entry without an
          // instance id still decodes.
          3 -> dropInstanceID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // dropInstanceID is the only field here that may stay null. A missing key and an explicit
      // null both end up as null, while the other three throw at the !! when absent.
      return tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment.Self(
        currentMinutesWatched = currentMinutesWatched!!,
        hasPreconditionsMet = hasPreconditionsMet!!,
        isClaimed = isClaimed!!,
        dropInstanceID = dropInstanceID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment.Self,
    ) {
      writer.name("currentMinutesWatched")
      IntAdapter.toJson(writer, customScalarAdapters, value.currentMinutesWatched)
      writer.name("hasPreconditionsMet")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreconditionsMet)
      writer.name("isClaimed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isClaimed)
      writer.name("dropInstanceID")
      // A null dropInstanceID is written as a JSON null, so all four keys appear in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dropInstanceID)
    }
  }
}
