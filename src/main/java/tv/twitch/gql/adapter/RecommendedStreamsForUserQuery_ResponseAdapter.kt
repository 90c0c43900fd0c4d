/*
 * Decodes the RecommendedStreamsForUserQuery response into model objects and writes them back.
 * Data reads recommendedStreams, RecommendedStreams reads a nullable list of nullable edges, and
 * each Edge reads an optional node plus a required trackingID. Node, Broadcaster and
 * PlaybackAccessToken each read their listed fields, require __typename, then rewind the reader
 * and let a fragment adapter read the same object a second time. For that rewind, their parents
 * wrap them in obj(true), which buffers the object. When writing, each fragment adapter adds its
 * fields to the same JSON object after the listed ones.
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
import tv.twitch.gql.RecommendedStreamsForUserQuery
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.PlaybackAccessTokenFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter

object RecommendedStreamsForUserQuery_ResponseAdapter {
  object Data : Adapter<RecommendedStreamsForUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("recommendedStreams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedStreamsForUserQuery.Data {
      var recommendedStreams: RecommendedStreamsForUserQuery.RecommendedStreams? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> recommendedStreams = RecommendedStreamsForUserQuery_ResponseAdapter.RecommendedStreams.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecommendedStreamsForUserQuery.Data(
        recommendedStreams = recommendedStreams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecommendedStreamsForUserQuery.Data,
    ) {
      writer.name("recommendedStreams")
      RecommendedStreamsForUserQuery_ResponseAdapter.RecommendedStreams.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedStreams)
    }
  }

  object RecommendedStreams : Adapter<RecommendedStreamsForUserQuery.RecommendedStreams> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedStreamsForUserQuery.RecommendedStreams {
      // The edges field itself may be null, and so may each entry inside the list.
      var edges: List<RecommendedStreamsForUserQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose from the inside out: Edge.obj() reads one edge object, nullable()
          // allows a null entry, list() reads the JSON array, and the outer nullable() allows the
          // whole field to be null. Example: an array of one edge object followed by null gives a
          // two-element list whose second item is null.
          0 -> edges = RecommendedStreamsForUserQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecommendedStreamsForUserQuery.RecommendedStreams(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecommendedStreamsForUserQuery.RecommendedStreams,
    ) {
      writer.name("edges")
      RecommendedStreamsForUserQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<RecommendedStreamsForUserQuery.Edge> {
    /**
     * Index 0 is node and 1 is trackingID, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("node", "trackingID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedStreamsForUserQuery.Edge {
      var node: RecommendedStreamsForUserQuery.Node? = null
      var trackingID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object; without buffering, the rewind in Node.fromJson
          // could not return to the start of the object for the fragment read.
          0 -> node = RecommendedStreamsForUserQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> trackingID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // node may be null, but trackingID is required, so an edge without trackingID throws
      // NullPointerException here.
      return RecommendedStreamsForUserQuery.Edge(
        node = node,
        trackingID = trackingID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecommendedStreamsForUserQuery.Edge,
    ) {
      writer.name("node")
      // Must keep obj(true) to match the read side, so the Node adapter sees the same wrapping in
      // both directions.
      RecommendedStreamsForUserQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("trackingID")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
    }
  }

  object Node : Adapter<RecommendedStreamsForUserQuery.Node> {
    /**
     * Only these names are stored by the loop below; the fields the fragment needs are read after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "broadcaster", "playbackAccessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedStreamsForUserQuery.Node {
      var __typename: String? = null
      var broadcaster: RecommendedStreamsForUserQuery.Broadcaster? = null
      var playbackAccessToken: RecommendedStreamsForUserQuery.PlaybackAccessToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> broadcaster = RecommendedStreamsForUserQuery_ResponseAdapter.Broadcaster.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> playbackAccessToken = RecommendedStreamsForUserQuery_ResponseAdapter.PlaybackAccessToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the node carries no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the buffered reader to the start of the node object so the fragment adapter reads
      // it from its first field; this relies on the obj(true) wrapping used by Edge.
      reader.rewind()
      // The fragment adapter takes what it needs from the same object, so the Node model holds
      // both the listed fields and the fragment.
      val _streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return RecommendedStreamsForUserQuery.Node(
        __typename = __typename!!,
        broadcaster = broadcaster,
        playbackAccessToken = playbackAccessToken,
        streamModelWithFreeformTagsFragment = _streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecommendedStreamsForUserQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("broadcaster")
      RecommendedStreamsForUserQuery_ResponseAdapter.Broadcaster.obj(true).nullable().toJson(writer, customScalarAdapters, value.broadcaster)
      writer.name("playbackAccessToken")
      RecommendedStreamsForUserQuery_ResponseAdapter.PlaybackAccessToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.playbackAccessToken)

      // No name is written before the fragment: its adapter writes its own fields directly into
      // the node object, after broadcaster and playbackAccessToken.
      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }

  /**
   * Follows the same pattern as Node with only __typename listed; the rest of the broadcaster
   * object is read by AdPropertiesFragment after the rewind.
   */
  object Broadcaster : Adapter<RecommendedStreamsForUserQuery.Broadcaster> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedStreamsForUserQuery.Broadcaster {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required even though the fields that matter come from the fragment.
      check(__typename != null) {
        "__typename was not found"
      }

      // Only works because Node reads broadcaster through obj(true).
      reader.rewind()
      val _adPropertiesFragment = AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.fromJson(reader, customScalarAdapters)

      return RecommendedStreamsForUserQuery.Broadcaster(
        __typename = __typename!!,
        adPropertiesFragment = _adPropertiesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecommendedStreamsForUserQuery.Broadcaster,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the fragment's fields to the broadcaster object right after __typename.
      AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.toJson(writer, customScalarAdapters, value.adPropertiesFragment)
    }
  }

  /**
   * Same two-pass read as Broadcaster, with PlaybackAccessTokenFragment supplying the token's
   * fields.
   */
  object PlaybackAccessToken : Adapter<RecommendedStreamsForUserQuery.PlaybackAccessToken> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedStreamsForUserQuery.PlaybackAccessToken {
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

      // Depends on Node reading playbackAccessToken through obj(true); an unbuffered reader here
      // would not be able to go back.
      reader.rewind()
      val _playbackAccessTokenFragment = PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.fromJson(reader, customScalarAdapters)

      return RecommendedStreamsForUserQuery.PlaybackAccessToken(
        __typename = __typename!!,
        playbackAccessTokenFragment = _playbackAccessTokenFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecommendedStreamsForUserQuery.PlaybackAccessToken,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same object, completing what __typename began.
      PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.toJson(writer, customScalarAdapters, value.playbackAccessTokenFragment)
    }
  }
}
