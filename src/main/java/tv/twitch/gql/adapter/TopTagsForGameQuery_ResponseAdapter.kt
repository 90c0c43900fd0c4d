/*
 * Converts the JSON response of TopTagsForGameQuery into Kotlin models and back. Data reads an
 * optional "game" object, and Game reads its "tags" list. Tag reads each tag: it checks for
 * __typename, rewinds, and passes the same object to the shared tag model fragment adapter. Each
 * tag object is buffered so that this rewind works.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.TopTagsForGameQuery
import tv.twitch.gql.fragment.TagModelFragmentImpl_ResponseAdapter

object TopTagsForGameQuery_ResponseAdapter {
  object Data : Adapter<TopTagsForGameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    /**
     * "game" stays null when it is absent or null in the JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopTagsForGameQuery.Data {
      var game: TopTagsForGameQuery.Game? = null

      // Ends when selectName returns an index that has no branch; a repeated "game" field
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> game = TopTagsForGameQuery_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopTagsForGameQuery.Data(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopTagsForGameQuery.Data,
    ) {
      writer.name("game")
      TopTagsForGameQuery_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<TopTagsForGameQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopTagsForGameQuery.Game {
      // Both the list and its entries can be null. For example, [null, {...}] gives a list whose
      // first item is null.
      var tags: List<TopTagsForGameQuery.Tag?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: each tag is a buffered object that may be null, the items
          // form a list, and the list itself may be null.
          0 -> tags = TopTagsForGameQuery_ResponseAdapter.Tag.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopTagsForGameQuery.Game(
        tags = tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopTagsForGameQuery.Game,
    ) {
      writer.name("tags")
      TopTagsForGameQuery_ResponseAdapter.Tag.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  object Tag : Adapter<TopTagsForGameQuery.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then rewinds so the fragment adapter can read the tag from its first
     * field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopTagsForGameQuery.Tag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A tag object without __typename fails the parse with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding needs the buffered reader that obj(true) in Game supplies.
      reader.rewind()
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return TopTagsForGameQuery.Tag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopTagsForGameQuery.Tag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adds its fields to the tag object after __typename, inside the object opened
      // by the wrapping obj().
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }
}
