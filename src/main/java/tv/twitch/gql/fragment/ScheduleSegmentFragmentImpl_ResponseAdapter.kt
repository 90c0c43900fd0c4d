/*
 * Converts a schedule segment between JSON and its data class. The segment adapter matches nine
 * field names by index and builds the value only after the loop ends, requiring id, startAt,
 * isCancelled, title, hasReminder and baseSegmentID. Each category is read through a buffered
 * obj(true), so Category.fromJson can find __typename, rewind, and pass the same object to
 * GameModelFragment's adapter. startAt and endAt use the adapter registered for Time in
 * customScalarAdapters.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.Time

object ScheduleSegmentFragmentImpl_ResponseAdapter {
  object ScheduleSegmentFragment : Adapter<tv.twitch.gql.fragment.ScheduleSegmentFragment> {
    /**
     * The nine names map to indexes 0 to 8 in the when below, and toJson writes the same nine
     * names in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "startAt", "categories", "endAt", "isCancelled", "title", "hasReminder", "repeatEndsAfterCount", "baseSegmentID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ScheduleSegmentFragment {
      var id: String? = null
      var startAt: String? = null
      var categories: List<tv.twitch.gql.fragment.ScheduleSegmentFragment.Category>? = null
      var endAt: String? = null
      var isCancelled: Boolean? = null
      var title: String? = null
      var hasReminder: Boolean? = null
      var repeatEndsAfterCount: Int? = null
      var baseSegmentID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          // obj(true) buffers each category object for the rewind in Category.fromJson.
          // list().nullable() allows the whole list to be null but passes every entry of a present
          // array to the Category adapter.
          2 -> categories = ScheduleSegmentFragmentImpl_ResponseAdapter.Category.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          3 -> endAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          4 -> isCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasReminder = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts a JSON null here, so repeatEndsAfterCount stays null when
          // the field is null or absent.
          7 -> repeatEndsAfterCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> baseSegmentID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Six fields are required and throw a NullPointerException at !! when missing, while
      // categories, endAt and repeatEndsAfterCount may be null. For example, a segment with no
      // endAt still decodes, with endAt null.
      return tv.twitch.gql.fragment.ScheduleSegmentFragment(
        id = id!!,
        startAt = startAt!!,
        categories = categories,
        endAt = endAt,
        isCancelled = isCancelled!!,
        title = title!!,
        hasReminder = hasReminder!!,
        repeatEndsAfterCount = repeatEndsAfterCount,
        baseSegmentID = baseSegmentID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ScheduleSegmentFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("startAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.startAt)
      writer.name("categories")
      ScheduleSegmentFragmentImpl_ResponseAdapter.Category.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("endAt")
      // A null endAt is written as an explicit JSON null, so a decoded-then-encoded segment that
      // lacked endAt comes out with "endAt": null.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.endAt)
      writer.name("isCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancelled)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("hasReminder")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasReminder)
      writer.name("repeatEndsAfterCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.repeatEndsAfterCount)
      writer.name("baseSegmentID")
      StringAdapter.toJson(writer, customScalarAdapters, value.baseSegmentID)
    }
  }

  object Category : Adapter<tv.twitch.gql.fragment.ScheduleSegmentFragment.Category> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ScheduleSegmentFragment.Category {
      var __typename: String? = null

      // This first pass reads only __typename; the game fields are read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws an IllegalStateException if the category object has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered category object so GameModelFragment's adapter can
      // read all of its fields.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ScheduleSegmentFragment.Category(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ScheduleSegmentFragment.Category,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the game fields into the same JSON object right after __typename, the flat shape
      // fromJson expects.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }
}
