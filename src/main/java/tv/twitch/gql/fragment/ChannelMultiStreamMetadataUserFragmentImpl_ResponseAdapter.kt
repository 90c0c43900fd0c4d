/*
 * Converts between the JSON response object and ChannelMultiStreamMetadataUserFragment, reading
 * the three string fields in whatever order they appear and writing them back in a fixed order.
 * fromJson expects the reader to be positioned inside the object already. toJson writes only names
 * and values, so the caller opens and closes the object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.fragment.ChannelMultiStreamMetadataUserFragment as TVChannelMultiStreamMetadataUserFragment

object ChannelMultiStreamMetadataUserFragmentImpl_ResponseAdapter {
  object ChannelMultiStreamMetadataUserFragment : Adapter<TVChannelMultiStreamMetadataUserFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "displayName",
        "login"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TVChannelMultiStreamMetadataUserFragment {
      var id: String? = null
      var displayName: String? = null
      var login: String? = null
      // Each listed name sets its variable, and a repeated name overwrites the earlier value. Any
      // index outside 0 to 2 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: a field that never arrived leaves its variable null, and
      // the !! then throws NullPointerException.
      return TVChannelMultiStreamMetadataUserFragment(
        id = id!!,
        displayName = displayName!!,
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TVChannelMultiStreamMetadataUserFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
