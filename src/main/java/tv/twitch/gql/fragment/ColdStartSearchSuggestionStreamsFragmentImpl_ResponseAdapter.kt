/*
 * Converts ColdStartSearchSuggestionStreamsFragment JSON to and from its data classes, walking
 * streams, then edges, node and broadcaster through one Adapter object each. The top-level and
 * Broadcaster adapters first read their own keys. They then rewind the reader to the start of the
 * same object and hand it to a second fragment adapter, GameModelFragment or
 * ChannelModelWithoutStreamModelFragment, which reads its own fields from it. That rewind needs a
 * reader that can go back; for Broadcaster, this comes from the buffered obj(true) wrapper in
 * Node. On output the fragment adapter writes its fields right after the known ones, so both sets
 * land in one JSON object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter {
  object ColdStartSearchSuggestionStreamsFragment : Adapter<tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment> {
    /**
     * This adapter reads only these two keys; the game fields are left to the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "streams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment {
      var __typename: String? = null
      var streams: tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Streams? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> streams = ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.Streams.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename must be present; check throws an IllegalStateException with this message before
      // any rewind is attempted.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns the reader to the first key of this object, so the game fragment adapter
      // sees every field, including keys the loop above did not select.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      // __typename!! cannot throw here, because the check above has already failed for null.
      return tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment(
        __typename = __typename!!,
        streams = streams,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("streams")
      ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.Streams.obj().nullable().toJson(writer, customScalarAdapters, value.streams)

      // No writer.name precedes this call: the fragment adapter adds its own keys to the object
      // that is already open, after __typename and streams.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object Streams : Adapter<tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Streams> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Streams {
      var edges: List<tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each entry may be null, because nullable() wraps the element adapter
          // before list() and the list again after it. For example, [null, {"node":null}] decodes
          // to two Edges, the first null and the second with a null node.
          0 -> edges = ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Streams(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Streams,
    ) {
      writer.name("edges")
      ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Edge {
      var node: tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null node and a missing node key both give Edge(node = null).
          0 -> node = ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Edge,
    ) {
      writer.name("node")
      ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("broadcaster")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Node {
      var broadcaster: tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Broadcaster? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the broadcaster object, so the Broadcaster adapter's rewind() can go
          // back over it and read it a second time.
          0 -> broadcaster = ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.Broadcaster.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Node(
        broadcaster = broadcaster
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Node,
    ) {
      writer.name("broadcaster")
      ColdStartSearchSuggestionStreamsFragmentImpl_ResponseAdapter.Broadcaster.obj(true).nullable().toJson(writer, customScalarAdapters, value.broadcaster)
    }
  }

  object Broadcaster : Adapter<tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Broadcaster> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Follows the top-level pattern: read __typename, require it, then rewind and let the channel
     * fragment adapter read the whole object again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Broadcaster {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _channelModelWithoutStreamModelFragment = ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Broadcaster(
        __typename = __typename!!,
        channelModelWithoutStreamModelFragment = _channelModelWithoutStreamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment.Broadcaster,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The channel fragment's fields go into the same open object right after __typename, with no
      // key of their own.
      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.toJson(writer, customScalarAdapters, value.channelModelWithoutStreamModelFragment)
    }
  }
}
