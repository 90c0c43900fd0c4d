package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Fills the type-conditioned fields from __typename, which must be present.
 */
object `VerticalShelfFragmentImpl_ResponseAdapter$ContentContext` : Adapter<VerticalShelfFragment.ContentContext> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerticalShelfFragment.ContentContext {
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
    // Rewind so the branch adapter reads the whole object from its first field, not from where the
    // __typename scan stopped.
    reader.rewind()

    // At most one of onGame and onTag is set, since __typename can equal only one of "Game" and
    // "Tag".
    val _onGame = if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnGame1.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()

    val _onTag = if (possibleTypes("Tag").evaluate(customScalarAdapters.variables(), __typename)) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnTag1.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return VerticalShelfFragment.ContentContext(
      __typename = __typename,
      onGame = _onGame,
      onTag = _onTag
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalShelfFragment.ContentContext
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Branch fields go into the same object as __typename, and only for the branch that was set.
    if (value.onGame != null) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnGame1.toJson(writer, customScalarAdapters, value.onGame)
    }
    if (value.onTag != null) {
      VerticalShelfFragmentImpl_ResponseAdapter.OnTag1.toJson(writer, customScalarAdapters, value.onTag)
    }
  }
}
