/*
 * Converts the JSON response of FollowedLiveChannelsQuery to and from its Kotlin model, with one
 * adapter object per nested level: Data holds currentUser, which holds followedLiveUsers, whose
 * edges each carry a cursor and a node. Each fromJson reads the keys it knows with selectName,
 * builds each child through the next adapter, and stops at the first result outside its name list;
 * toJson writes the same keys back in a fixed order. Node, Stream, Broadcaster and
 * PlaybackAccessToken first read __typename, then rewind the reader so another adapter can read
 * the same object again and fill the merged fragment or inline part. Their parents wrap those four
 * with obj(true), which buffers the object so the rewind has something to replay.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.FollowedLiveChannelsQuery
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.PlaybackAccessTokenFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object FollowedLiveChannelsQuery_ResponseAdapter {
  object Data : Adapter<FollowedLiveChannelsQuery.Data> {
    /**
     * These are the keys this adapter recognizes. selectName returns a key's position in this
     * list, and the when branches below match that number, so reordering the list means reordering
     * the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.Data {
      var currentUser: FollowedLiveChannelsQuery.CurrentUser? = null

      // Reads name/value pairs until selectName gives anything but 0. A repeated currentUser key
      // overwrites the earlier value, and a missing one leaves currentUser null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() turns the CurrentUser adapter into one that enters and leaves a JSON object, and
          // nullable() lets a JSON null produce a null currentUser instead of failing.
          0 -> currentUser = FollowedLiveChannelsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedLiveChannelsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.Data,
    ) {
      // The caller's obj() wrapper opens and closes the surrounding object, so this method writes
      // only the name and the value; a null currentUser is written as JSON null.
      writer.name("currentUser")
      FollowedLiveChannelsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<FollowedLiveChannelsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("followedLiveUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.CurrentUser {
      var followedLiveUsers: FollowedLiveChannelsQuery.FollowedLiveUsers? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A followedLiveUsers key that is missing or holds JSON null leaves the field null.
          0 -> followedLiveUsers = FollowedLiveChannelsQuery_ResponseAdapter.FollowedLiveUsers.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedLiveChannelsQuery.CurrentUser(
        followedLiveUsers = followedLiveUsers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.CurrentUser,
    ) {
      writer.name("followedLiveUsers")
      FollowedLiveChannelsQuery_ResponseAdapter.FollowedLiveUsers.obj().nullable().toJson(writer, customScalarAdapters, value.followedLiveUsers)
    }
  }

  object FollowedLiveUsers : Adapter<FollowedLiveChannelsQuery.FollowedLiveUsers> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.FollowedLiveUsers {
      var pageInfo: FollowedLiveChannelsQuery.PageInfo? = null
      var edges: List<FollowedLiveChannelsQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = FollowedLiveChannelsQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Without nullable(), the edges value is expected to be a JSON array whose elements are
          // each read as an Edge object.
          1 -> edges = FollowedLiveChannelsQuery_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo and edges are not nullable, so if either key never appeared, the !! here throws
      // NullPointerException and the whole response fails to parse.
      return FollowedLiveChannelsQuery.FollowedLiveUsers(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.FollowedLiveUsers,
    ) {
      writer.name("pageInfo")
      // Written in the fixed order pageInfo then edges, whatever order they had in the parsed
      // JSON.
      FollowedLiveChannelsQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      FollowedLiveChannelsQuery_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object PageInfo : Adapter<FollowedLiveChannelsQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a non-null boolean, so hasNextPage stays null only when the key
          // is absent, and then the !! below throws.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedLiveChannelsQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object Edge : Adapter<FollowedLiveChannelsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.Edge {
      var cursor: String? = null
      var node: FollowedLiveChannelsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The cursor is a custom scalar. Its adapter is looked up in customScalarAdapters under
          // Cursor.type and must yield a String, so the mapping registered for Cursor decides how
          // the raw value is decoded.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object, which Node.fromJson needs because it rewinds and
          // reads the same object twice.
          1 -> node = FollowedLiveChannelsQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // cursor must have been present or the !! throws, while node may be null when its key is
      // missing or holds JSON null.
      return FollowedLiveChannelsQuery.Edge(
        cursor = cursor!!,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.Edge,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      FollowedLiveChannelsQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<FollowedLiveChannelsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.Node {
      var __typename: String? = null

      // This first pass collects only __typename; the stream key is read later by OnUser, after
      // the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails here with IllegalStateException "__typename was not
      // found", before any of its other fields are turned into model values.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() returns the reader to the start of this object so OnUser.fromJson can scan the
      // same keys again. It relies on the buffering that Edge requested with obj(true).
      reader.rewind()
      // OnUser is parsed for every node, whatever __typename says, so _onUser is never null,
      // though its stream may be.
      val _onUser = FollowedLiveChannelsQuery_ResponseAdapter.OnUser.fromJson(reader, customScalarAdapters)

      return FollowedLiveChannelsQuery.Node(
        __typename = __typename!!,
        onUser = _onUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnUser writes its stream key into the same JSON object right after __typename, because
      // neither call opens an object of its own. The result is a single object holding both
      // __typename and stream.
      FollowedLiveChannelsQuery_ResponseAdapter.OnUser.toJson(writer, customScalarAdapters, value.onUser)
    }
  }

  object OnUser : Adapter<FollowedLiveChannelsQuery.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.OnUser {
      var stream: FollowedLiveChannelsQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Stream is also wrapped with obj(true), because Stream.fromJson rewinds so the fragment
          // adapter can re-read it.
          0 -> stream = FollowedLiveChannelsQuery_ResponseAdapter.Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedLiveChannelsQuery.OnUser(
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.OnUser,
    ) {
      writer.name("stream")
      FollowedLiveChannelsQuery_ResponseAdapter.Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream : Adapter<FollowedLiveChannelsQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "broadcaster", "playbackAccessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.Stream {
      var __typename: String? = null
      var broadcaster: FollowedLiveChannelsQuery.Broadcaster? = null
      var playbackAccessToken: FollowedLiveChannelsQuery.PlaybackAccessToken? = null

      // The first pass keeps __typename, broadcaster and playbackAccessToken; the fragment's
      // fields are read in a second pass after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> broadcaster = FollowedLiveChannelsQuery_ResponseAdapter.Broadcaster.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> playbackAccessToken = FollowedLiveChannelsQuery_ResponseAdapter.PlaybackAccessToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // After the rewind, the StreamModelWithFreeformTagsFragment adapter scans the whole stream
      // object again from its first key, so it also sees the keys that were already read above.
      reader.rewind()
      val _streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return FollowedLiveChannelsQuery.Stream(
        __typename = __typename!!,
        broadcaster = broadcaster,
        playbackAccessToken = playbackAccessToken,
        streamModelWithFreeformTagsFragment = _streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("broadcaster")
      FollowedLiveChannelsQuery_ResponseAdapter.Broadcaster.obj(true).nullable().toJson(writer, customScalarAdapters, value.broadcaster)
      writer.name("playbackAccessToken")
      FollowedLiveChannelsQuery_ResponseAdapter.PlaybackAccessToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.playbackAccessToken)

      // The fragment's fields are appended to this same object after the three keys written above.
      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }

  object Broadcaster : Adapter<FollowedLiveChannelsQuery.Broadcaster> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.Broadcaster {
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

      // This uses the same two-pass read as Node: after the rewind, the AdPropertiesFragment
      // adapter reads the broadcaster object from its first key.
      reader.rewind()
      val _adPropertiesFragment = AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.fromJson(reader, customScalarAdapters)

      return FollowedLiveChannelsQuery.Broadcaster(
        __typename = __typename!!,
        adPropertiesFragment = _adPropertiesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.Broadcaster,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The AdPropertiesFragment fields land in the broadcaster object right after __typename.
      AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.toJson(writer, customScalarAdapters, value.adPropertiesFragment)
    }
  }

  object PlaybackAccessToken : Adapter<FollowedLiveChannelsQuery.PlaybackAccessToken> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery.PlaybackAccessToken {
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

      // PlaybackAccessToken repeats the pattern: __typename is required, and then
      // PlaybackAccessTokenFragment is parsed from the rewound object.
      reader.rewind()
      val _playbackAccessTokenFragment = PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.fromJson(reader, customScalarAdapters)

      return FollowedLiveChannelsQuery.PlaybackAccessToken(
        __typename = __typename!!,
        playbackAccessTokenFragment = _playbackAccessTokenFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedLiveChannelsQuery.PlaybackAccessToken,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.toJson(writer, customScalarAdapters, value.playbackAccessTokenFragment)
    }
  }
}
