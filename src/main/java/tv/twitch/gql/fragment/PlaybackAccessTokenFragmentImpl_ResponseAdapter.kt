/*
 * Converts PlaybackAccessTokenFragment to and from JSON. fromJson collects the signature and value
 * strings in any order and requires both, and toJson writes them back as two name and value pairs.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaybackAccessTokenFragmentImpl_ResponseAdapter {
  object PlaybackAccessTokenFragment : Adapter<tv.twitch.gql.fragment.PlaybackAccessTokenFragment> {
    val RESPONSE_NAMES: List<String> = listOf("signature", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PlaybackAccessTokenFragment {
      var signature: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> signature = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException if its key never appeared in the object.
      return tv.twitch.gql.fragment.PlaybackAccessTokenFragment(
        signature = signature!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PlaybackAccessTokenFragment,
    ) {
      writer.name("signature")
      StringAdapter.toJson(writer, customScalarAdapters, value.signature)
      writer.name("value")
      // value.value is the token's value field; the outer value is the toJson parameter holding
      // the whole fragment.
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
