/*
 * Reads and writes the ColdStartSearchSuggestionsQuery response. Its Data holds three optional
 * parts: games, freeFireStreams and pubgMobileStreams. games is a connection of edges, each with
 * an optional node. Node, FreeFireStreams and PubgMobileStreams share one pattern: read __typename
 * from a buffered object, require it, rewind, and parse the same object with the
 * ColdStartSearchSuggestionStreamsFragment adapter. The same fragment model therefore appears
 * under three paths, so a change to it affects all three. Writing follows the same paths and puts
 * each __typename and its fragment fields into one object.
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
import tv.twitch.gql.ColdStartSearchSuggestionsQuery
import tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter

object ColdStartSearchSuggestionsQuery_ResponseAdapter {
  object Data : Adapter<ColdStartSearchSuggestionsQuery.Data> {
    /**
     * Branches 0, 1 and 2 in fromJson follow this order, so the list and the when branches must
     * change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("games", "freeFireStreams", "pubgMobileStreams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColdStartSearchSuggestionsQuery.Data {
      var games: ColdStartSearchSuggestionsQuery.Games? = null
      var freeFireStreams: ColdStartSearchSuggestionsQuery.FreeFireStreams? = null
      var pubgMobileStreams: ColdStartSearchSuggestionsQuery.PubgMobileStreams? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // games uses plain obj() because Games never rewinds. The two stream objects use
          // obj(true) because their adapters do rewind.
          0 -> games = ColdStartSearchSuggestionsQuery_ResponseAdapter.Games.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> freeFireStreams = ColdStartSearchSuggestionsQuery_ResponseAdapter.FreeFireStreams.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> pubgMobileStreams = ColdStartSearchSuggestionsQuery_ResponseAdapter.PubgMobileStreams.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ColdStartSearchSuggestionsQuery.Data(
        games = games,
        freeFireStreams = freeFireStreams,
        pubgMobileStreams = pubgMobileStreams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ColdStartSearchSuggestionsQuery.Data,
    ) {
      writer.name("games")
      ColdStartSearchSuggestionsQuery_ResponseAdapter.Games.obj().nullable().toJson(writer, customScalarAdapters, value.games)
      writer.name("freeFireStreams")
      // Each stream object is written through the same obj(true).nullable() wrapper used for
      // reading, and a null value is written as JSON null.
      ColdStartSearchSuggestionsQuery_ResponseAdapter.FreeFireStreams.obj(true).nullable().toJson(writer, customScalarAdapters, value.freeFireStreams)
      writer.name("pubgMobileStreams")
      ColdStartSearchSuggestionsQuery_ResponseAdapter.PubgMobileStreams.obj(true).nullable().toJson(writer, customScalarAdapters, value.pubgMobileStreams)
    }
  }

  object Games : Adapter<ColdStartSearchSuggestionsQuery.Games> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColdStartSearchSuggestionsQuery.Games {
      var edges: List<ColdStartSearchSuggestionsQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The edges array may be null, but each element is read as an object. An empty array
          // yields an empty list, not null.
          0 -> edges = ColdStartSearchSuggestionsQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ColdStartSearchSuggestionsQuery.Games(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ColdStartSearchSuggestionsQuery.Games,
    ) {
      writer.name("edges")
      ColdStartSearchSuggestionsQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<ColdStartSearchSuggestionsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColdStartSearchSuggestionsQuery.Edge {
      var node: ColdStartSearchSuggestionsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each node is buffered so Node.fromJson can rewind. A null node is allowed and stays
          // null in the Edge.
          0 -> node = ColdStartSearchSuggestionsQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ColdStartSearchSuggestionsQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ColdStartSearchSuggestionsQuery.Edge,
    ) {
      writer.name("node")
      ColdStartSearchSuggestionsQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<ColdStartSearchSuggestionsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColdStartSearchSuggestionsQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename aborts the whole response parse with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of the buffered node so the fragment adapter reads it from its
      // first field.
      reader.rewind()
      val _coldStartSearchSuggestionStreamsFragment = ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.ColdStartSearchSuggestionStreamsFragment.fromJson(reader, customScalarAdapters)

      return ColdStartSearchSuggestionsQuery.Node(
        __typename = __typename!!,
        coldStartSearchSuggestionStreamsFragment = _coldStartSearchSuggestionStreamsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ColdStartSearchSuggestionsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are added to the node object after __typename instead of forming a
      // nested object.
      ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.ColdStartSearchSuggestionStreamsFragment.toJson(writer, customScalarAdapters, value.coldStartSearchSuggestionStreamsFragment)
    }
  }

  object FreeFireStreams : Adapter<ColdStartSearchSuggestionsQuery.FreeFireStreams> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColdStartSearchSuggestionsQuery.FreeFireStreams {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rule as Node: a missing __typename raises IllegalStateException before the fragment
      // is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // This rewind relies on obj(true) in Data.fromJson; an unbuffered reader could not go back
      // over this object.
      reader.rewind()
      val _coldStartSearchSuggestionStreamsFragment = ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.ColdStartSearchSuggestionStreamsFragment.fromJson(reader, customScalarAdapters)

      return ColdStartSearchSuggestionsQuery.FreeFireStreams(
        __typename = __typename!!,
        coldStartSearchSuggestionStreamsFragment = _coldStartSearchSuggestionStreamsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ColdStartSearchSuggestionsQuery.FreeFireStreams,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.ColdStartSearchSuggestionStreamsFragment.toJson(writer, customScalarAdapters, value.coldStartSearchSuggestionStreamsFragment)
    }
  }

  object PubgMobileStreams : Adapter<ColdStartSearchSuggestionsQuery.PubgMobileStreams> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColdStartSearchSuggestionsQuery.PubgMobileStreams {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in FreeFireStreams, a pubgMobileStreams object without __typename throws
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _coldStartSearchSuggestionStreamsFragment = ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.ColdStartSearchSuggestionStreamsFragment.fromJson(reader, customScalarAdapters)

      return ColdStartSearchSuggestionsQuery.PubgMobileStreams(
        __typename = __typename!!,
        coldStartSearchSuggestionStreamsFragment = _coldStartSearchSuggestionStreamsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ColdStartSearchSuggestionsQuery.PubgMobileStreams,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Written into the same object after __typename, which is the shape fromJson reads back.
      ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.ColdStartSearchSuggestionStreamsFragment.toJson(writer, customScalarAdapters, value.coldStartSearchSuggestionStreamsFragment)
    }
  }
}
