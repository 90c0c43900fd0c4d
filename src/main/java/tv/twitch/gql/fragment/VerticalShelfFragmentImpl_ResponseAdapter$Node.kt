package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads a node as Stream, Video, Clip, Game or Tag, chosen by __typename. Any other type keeps
 * only __typename, with every branch null.
 */
object `VerticalShelfFragmentImpl_ResponseAdapter$Node` : Adapter<VerticalShelfFragment.Node> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalShelfFragment.Node {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no branch can be chosen, so parsing fails with IllegalStateException.
    if(__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each branch adapter must start at the object's first field, so the reader is rewound before
    // every check. This works because Edge reads the node with obj(true), which buffers it.
    reader.rewind()

    // Each check names a single type, so at most one branch ends up non-null.
    val _onStream = if (possibleTypes("Stream").evaluate(customScalarAdapters.variables(), __typename)) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnStream.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()

    val _onVideo = if (possibleTypes("Video").evaluate(customScalarAdapters.variables(), __typename)) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnVideo.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()

    val _onClip = if (possibleTypes("Clip").evaluate(customScalarAdapters.variables(), __typename)) {
      `VerticalShelfFragmentImpl_ResponseAdapter$OnClip`.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()

    val _onGame = if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
      `VerticalShelfFragmentImpl_ResponseAdapter$OnGame`.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()

    val _onTag = if (possibleTypes("Tag").evaluate(customScalarAdapters.variables(), __typename)) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnTag.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return VerticalShelfFragment.Node(
      __typename = __typename,
      onStream = _onStream,
      onVideo = _onVideo,
      onClip = _onClip,
      onGame = _onGame,
      onTag = _onTag
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalShelfFragment.Node
  ) {
    // __typename is written first, and the one branch that is set then adds its fields to the same
    // object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onStream != null) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnStream.toJson(writer, customScalarAdapters, value.onStream)
    }
    if (value.onVideo != null) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnVideo.toJson(writer, customScalarAdapters, value.onVideo)
    }
    if (value.onClip != null) {
      `VerticalShelfFragmentImpl_ResponseAdapter$OnClip`.toJson(writer, customScalarAdapters, value.onClip)
    }
    if (value.onGame != null) {
      `VerticalShelfFragmentImpl_ResponseAdapter$OnGame`.toJson(writer, customScalarAdapters, value.onGame)
    }
    if (value.onTag != null) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnTag.toJson(writer, customScalarAdapters, value.onTag)
    }
  }
}
