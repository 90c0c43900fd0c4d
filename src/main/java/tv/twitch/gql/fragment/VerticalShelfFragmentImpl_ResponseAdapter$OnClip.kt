package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Parses the Clip branch: it keeps __typename and hands the object's fields to the
 * ClipModelFragment adapter.
 */
object `VerticalShelfFragmentImpl_ResponseAdapter$OnClip` : Adapter<VerticalShelfFragment.OnClip> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalShelfFragment.OnClip {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if(__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Rewind so the fragment adapter reads from the first field, including any fields passed over
    // while looking for __typename.
    reader.rewind()
    val clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)
    return VerticalShelfFragment.OnClip(
      __typename = __typename,
      clipModelFragment = clipModelFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalShelfFragment.OnClip
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Fragment fields are written into the current object after __typename, with no nested object.
    ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
  }
}
