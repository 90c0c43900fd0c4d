/*
 * Decodes and re-encodes the JSON result of ShortFormVideosQuery. Data reads shortVideoFeed, whose
 * edges list holds Edge objects that each pair a Node with a Cursor string. Each Node carries an
 * id, a polymorphic content object and a list of reactions, and each reaction has a count and an
 * optional Emote. Content is read through a buffered reader so that it can first check __typename
 * and then rewind. After the rewind, OnClip, and through it the ClipModelFragment adapter, read
 * the same object again. toJson walks the same tree and writes fields in the order of each
 * adapter's RESPONSE_NAMES.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.ShortFormVideosQuery
import tv.twitch.gql.fragment.ClipModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object ShortFormVideosQuery_ResponseAdapter {
  object Data : Adapter<ShortFormVideosQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("shortVideoFeed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortFormVideosQuery.Data {
      var shortVideoFeed: ShortFormVideosQuery.ShortVideoFeed? = null

      // The loop reads until selectName stops returning a listed index. A missing shortVideoFeed
      // leaves the value null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shortVideoFeed = ShortFormVideosQuery_ResponseAdapter.ShortVideoFeed.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShortFormVideosQuery.Data(
        shortVideoFeed = shortVideoFeed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShortFormVideosQuery.Data,
    ) {
      writer.name("shortVideoFeed")
      ShortFormVideosQuery_ResponseAdapter.ShortVideoFeed.obj().nullable().toJson(writer, customScalarAdapters, value.shortVideoFeed)
    }
  }

  object ShortVideoFeed : Adapter<ShortFormVideosQuery.ShortVideoFeed> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortFormVideosQuery.ShortVideoFeed {
      // The element type is nullable inside a nullable list variable, because the elements may be
      // null and the variable starts unset.
      var edges: List<ShortFormVideosQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array, and nullable() inside it lets individual elements be null.
          // For example, [null, {...}] yields a two-element list whose first entry is null.
          0 -> edges = ShortFormVideosQuery_ResponseAdapter.Edge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The list itself is required, so a feed without edges throws at the !!.
      return ShortFormVideosQuery.ShortVideoFeed(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShortFormVideosQuery.ShortVideoFeed,
    ) {
      writer.name("edges")
      ShortFormVideosQuery_ResponseAdapter.Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<ShortFormVideosQuery.Edge> {
    /**
     * selectName index 0 reads node and 1 reads cursor.
     */
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortFormVideosQuery.Edge {
      var node: ShortFormVideosQuery.Node? = null
      var cursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = ShortFormVideosQuery_ResponseAdapter.Node.obj().nullable().fromJson(reader, customScalarAdapters)
          // Cursor is a custom scalar, so its adapter is looked up in customScalarAdapters by
          // Cursor.type and read as a String. The registered adapter decides how the JSON value is
          // converted.
          1 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // node may be null, but cursor is required and throws at the !! when absent.
      return ShortFormVideosQuery.Edge(
        node = node,
        cursor = cursor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShortFormVideosQuery.Edge,
    ) {
      writer.name("node")
      ShortFormVideosQuery_ResponseAdapter.Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      // The same custom scalar adapter writes the cursor back, so reading and writing use one
      // conversion.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<ShortFormVideosQuery.Node> {
    /**
     * The list order sets the selectName indexes: 0 is id, 1 is content and 2 is reactions.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "content", "reactions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortFormVideosQuery.Node {
      var id: String? = null
      var content: ShortFormVideosQuery.Content? = null
      var reactions: List<ShortFormVideosQuery.Reaction?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole content object, which lets Content.fromJson call
          // reader.rewind() after reading __typename.
          1 -> content = ShortFormVideosQuery_ResponseAdapter.Content.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each reaction may be null, and the reactions list is read as a JSON array.
          2 -> reactions = ShortFormVideosQuery_ResponseAdapter.Reaction.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and reactions are required and throw at the !! when missing, while content may be null.
      return ShortFormVideosQuery.Node(
        id = id!!,
        content = content,
        reactions = reactions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShortFormVideosQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      // The writer uses the same buffered obj(true) wrapper as the reader, so both directions
      // handle the nested object the same way.
      ShortFormVideosQuery_ResponseAdapter.Content.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("reactions")
      ShortFormVideosQuery_ResponseAdapter.Reaction.obj().nullable().list().toJson(writer, customScalarAdapters, value.reactions)
    }
  }

  object Content : Adapter<ShortFormVideosQuery.Content> {
    /**
     * Only __typename is matched on this pass. The object's other fields are skipped here and read
     * again after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortFormVideosQuery.Content {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the concrete type cannot be chosen, so a missing value throws
      // IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onClip: ShortFormVideosQuery.OnClip? = null
      // possibleTypes("Clip") matches against __typename. For example, "Clip" produces an OnClip
      // value, while any other type name leaves onClip null.
      if (possibleTypes("Clip").evaluate(customScalarAdapters.variables(), __typename)) {
        // Rewinding returns the buffered reader to the start of this object so that OnClip can
        // read it from the beginning.
        reader.rewind()
        _onClip = ShortFormVideosQuery_ResponseAdapter.OnClip.fromJson(reader, customScalarAdapters)
      }

      // __typename was already checked above, so the !! cannot throw at this point.
      return ShortFormVideosQuery.Content(
        __typename = __typename!!,
        onClip = _onClip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShortFormVideosQuery.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // onClip is written only when present, and its fields go into the same open object rather
      // than a nested one.
      if (value.onClip != null) {
        ShortFormVideosQuery_ResponseAdapter.OnClip.toJson(writer, customScalarAdapters, value.onClip)
      }
    }
  }

  object OnClip : Adapter<ShortFormVideosQuery.OnClip> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortFormVideosQuery.OnClip {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads __typename again, because the reader was rewound to the start of the object
          // before this adapter was called.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException, just as it does in Content.
      check(__typename != null) {
        "__typename was not found"
      }

      // A second rewind lets the ClipModelFragment adapter read the whole object, since this pass
      // consumed it only for __typename.
      reader.rewind()
      val _clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)

      return ShortFormVideosQuery.OnClip(
        __typename = __typename!!,
        clipModelFragment = _clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShortFormVideosQuery.OnClip,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its own fields directly into the current object, with no field
      // name of its own.
      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }

  object Reaction : Adapter<ShortFormVideosQuery.Reaction> {
    /**
     * selectName index 0 reads count and 1 reads emote.
     */
    val RESPONSE_NAMES: List<String> = listOf("count", "emote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortFormVideosQuery.Reaction {
      var count: Int? = null
      var emote: ShortFormVideosQuery.Emote? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a non-null integer, and count!! below throws if the field never
          // appeared.
          0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          // emote may be JSON null, and a non-null emote is parsed by the Emote adapter.
          1 -> emote = ShortFormVideosQuery_ResponseAdapter.Emote.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShortFormVideosQuery.Reaction(
        count = count!!,
        emote = emote
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShortFormVideosQuery.Reaction,
    ) {
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("emote")
      ShortFormVideosQuery_ResponseAdapter.Emote.obj().nullable().toJson(writer, customScalarAdapters, value.emote)
    }
  }

  object Emote : Adapter<ShortFormVideosQuery.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortFormVideosQuery.Emote {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so an Emote can exist with a null id.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is applied here, so an absent id is stored as null rather than causing a failure.
      return ShortFormVideosQuery.Emote(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShortFormVideosQuery.Emote,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
