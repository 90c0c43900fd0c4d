package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object `VerticalShelfFragmentImpl_ResponseAdapter$Metadata` : Adapter<VerticalShelfFragment.Metadata> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "hasLive",
    "title",
    "subtitle"
  )

  /**
   * hasLive and title are required and throw NullPointerException when absent or null. Only
   * subtitle may be null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalShelfFragment.Metadata {
    var _hasLive: Boolean? = null
    var _title: VerticalShelfFragment.Title? = null
    var _subtitle: VerticalShelfFragment.Subtitle? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _hasLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the Title and Subtitle objects, so their adapters can read them more
        // than once.
        1 -> _title = VerticalShelfFragmentImpl_ResponseAdapter.Title.obj(true).fromJson(reader, customScalarAdapters)
        2 -> _subtitle = VerticalShelfFragmentImpl_ResponseAdapter.Subtitle.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VerticalShelfFragment.Metadata(
      hasLive = _hasLive!!,
      title = _title!!,
      subtitle = _subtitle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalShelfFragment.Metadata
  ) {
    // Output follows the order of these writes, whatever order the fields were read in.
    writer.name("hasLive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasLive)

    writer.name("title")
    VerticalShelfFragmentImpl_ResponseAdapter.Title.obj(true).toJson(writer, customScalarAdapters, value.title)

    writer.name("subtitle")
    VerticalShelfFragmentImpl_ResponseAdapter.Subtitle.obj(true).nullable().toJson(writer, customScalarAdapters, value.subtitle)
  }
}
