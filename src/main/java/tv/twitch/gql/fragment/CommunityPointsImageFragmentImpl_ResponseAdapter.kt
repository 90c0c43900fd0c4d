/*
 * Maps the image fragment between JSON and its data class. fromJson stores each of url, url2x and
 * url4x as its key is matched by position in RESPONSE_NAMES, then builds the object. toJson writes
 * the three keys back in list order.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CommunityPointsImageFragmentImpl_ResponseAdapter {
  object CommunityPointsImageFragment : Adapter<tv.twitch.gql.fragment.CommunityPointsImageFragment> {
    val RESPONSE_NAMES: List<String> = listOf("url", "url2x", "url4x")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsImageFragment {
      var url: String? = null
      var url2x: String? = null
      var url4x: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url2x = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url4x = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three URLs are required. If any key never appeared, its local is still null and the !!
      // throws NullPointerException.
      return tv.twitch.gql.fragment.CommunityPointsImageFragment(
        url = url!!,
        url2x = url2x!!,
        url4x = url4x!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsImageFragment,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("url2x")
      StringAdapter.toJson(writer, customScalarAdapters, value.url2x)
      writer.name("url4x")
      StringAdapter.toJson(writer, customScalarAdapters, value.url4x)
    }
  }
}
