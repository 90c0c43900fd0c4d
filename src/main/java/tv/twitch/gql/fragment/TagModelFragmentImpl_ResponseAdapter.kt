/*
 * Converts TagModelFragment values to and from JSON, one field at a time. fromJson works inside an
 * object the caller has already opened. It collects keys into nullable locals in whatever order
 * they arrive, then builds the data class once the reader yields no handled index. toJson writes
 * the same seven keys in a fixed order and does not open or close the object itself. Strings,
 * Booleans and the TagScope enum each go through their own adapter.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.TagScope
import tv.twitch.gql.type.adapter.TagScope_ResponseAdapter

object TagModelFragmentImpl_ResponseAdapter {
  object TagModelFragment : Adapter<tv.twitch.gql.fragment.TagModelFragment> {
    /**
     * selectName returns an index into this list, so its order must match the when branches below.
     * For example, "tagName" at index 2 lands in branch 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "localizedName", "tagName", "isAutomated", "isLanguageTag", "localizedDescription", "scope")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.TagModelFragment {
      var id: String? = null
      var localizedName: String? = null
      var tagName: String? = null
      var isAutomated: Boolean? = null
      var isLanguageTag: Boolean? = null
      var localizedDescription: String? = null
      var scope: TagScope? = null

      // The loop stops at the first selectName result that is not one of the indices 0 to 6.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> localizedName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tagName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isAutomated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isLanguageTag = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> localizedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> scope = TagScope_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is non-null in the model. A key that never appeared leaves its local null, and
      // the !! then throws a NullPointerException instead of producing a partial tag.
      return tv.twitch.gql.fragment.TagModelFragment(
        id = id!!,
        localizedName = localizedName!!,
        tagName = tagName!!,
        isAutomated = isAutomated!!,
        isLanguageTag = isLanguageTag!!,
        localizedDescription = localizedDescription!!,
        scope = scope!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.TagModelFragment,
    ) {
      // This writes name/value pairs only, so the surrounding beginObject/endObject must come from
      // the caller.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("localizedName")
      StringAdapter.toJson(writer, customScalarAdapters, value.localizedName)
      writer.name("tagName")
      StringAdapter.toJson(writer, customScalarAdapters, value.tagName)
      writer.name("isAutomated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAutomated)
      writer.name("isLanguageTag")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLanguageTag)
      writer.name("localizedDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.localizedDescription)
      writer.name("scope")
      TagScope_ResponseAdapter.toJson(writer, customScalarAdapters, value.scope)
    }
  }
}
