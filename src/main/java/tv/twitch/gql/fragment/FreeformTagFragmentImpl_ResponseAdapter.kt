/*
 * Reads and writes a freeform tag object whose only recognized key is name; every other key is
 * skipped while reading.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FreeformTagFragmentImpl_ResponseAdapter {
  object FreeformTagFragment : Adapter<tv.twitch.gql.fragment.FreeformTagFragment> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.FreeformTagFragment {
      var name: String? = null

      // Stops as soon as selectName returns anything but 0, which happens at the end of the
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name!! throws when the object had no name key, so an empty object {} cannot become a tag.
      return tv.twitch.gql.fragment.FreeformTagFragment(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.FreeformTagFragment,
    ) {
      // Output holds just the name key, written into an object the caller has opened.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
