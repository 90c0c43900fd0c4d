/*
 * Parses and writes the response of the query for the current user's followed games and followed
 * live users. Data leads to CurrentUser, which splits into FollowedGames, a list of game nodes,
 * and FollowedLiveUsers, which holds page info plus edges whose nodes can carry a live stream.
 * Every object that includes a fragment is read in two passes. The first pass collects the listed
 * fields, then reader.rewind() lets the fragment adapter read the same object again from its
 * start. For that reason, parents wrap these objects with obj(true). Writing emits the listed
 * fields first and then lets the fragment adapter add its fields to the same JSON object.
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
import tv.twitch.gql.FollowedContentFirstPageQuery
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.PlaybackAccessTokenFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object FollowedContentFirstPageQuery_ResponseAdapter {
  object Data : Adapter<FollowedContentFirstPageQuery.Data> {
    /**
     * The index of a name in this list is the value the when branch below tests.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.Data {
      var currentUser: FollowedContentFirstPageQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing currentUser both produce Data(currentUser = null).
          0 -> currentUser = FollowedContentFirstPageQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedContentFirstPageQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.Data,
    ) {
      writer.name("currentUser")
      FollowedContentFirstPageQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<FollowedContentFirstPageQuery.CurrentUser> {
    /**
     * The two fields are matched in whatever order they appear in the JSON, and either one may be
     * missing.
     */
    val RESPONSE_NAMES: List<String> = listOf("followedGames", "followedLiveUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.CurrentUser {
      var followedGames: FollowedContentFirstPageQuery.FollowedGames? = null
      var followedLiveUsers: FollowedContentFirstPageQuery.FollowedLiveUsers? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> followedGames = FollowedContentFirstPageQuery_ResponseAdapter.FollowedGames.obj().nullable().fromJson(reader, customScalarAdapters)
          // followedLiveUsers is nullable as a whole, even though its pageInfo and edges are
          // required once the object is present.
          1 -> followedLiveUsers = FollowedContentFirstPageQuery_ResponseAdapter.FollowedLiveUsers.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedContentFirstPageQuery.CurrentUser(
        followedGames = followedGames,
        followedLiveUsers = followedLiveUsers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.CurrentUser,
    ) {
      // Both keys are always written, with a JSON null for a missing branch.
      writer.name("followedGames")
      FollowedContentFirstPageQuery_ResponseAdapter.FollowedGames.obj().nullable().toJson(writer, customScalarAdapters, value.followedGames)
      writer.name("followedLiveUsers")
      FollowedContentFirstPageQuery_ResponseAdapter.FollowedLiveUsers.obj().nullable().toJson(writer, customScalarAdapters, value.followedLiveUsers)
    }
  }

  object FollowedGames : Adapter<FollowedContentFirstPageQuery.FollowedGames> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.FollowedGames {
      var nodes: List<FollowedContentFirstPageQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading the chain from the inside out: Node is buffered with obj(true) so its adapter
          // can rewind, nullable() allows null entries, list() reads the array, and the outer
          // nullable() allows a null or absent field. For example, [null, {…}] gives a two-element
          // list whose first entry is null.
          0 -> nodes = FollowedContentFirstPageQuery_ResponseAdapter.Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedContentFirstPageQuery.FollowedGames(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.FollowedGames,
    ) {
      writer.name("nodes")
      // The same chain is used as in fromJson, so null entries and a null list are written back as
      // JSON null.
      FollowedContentFirstPageQuery_ResponseAdapter.Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<FollowedContentFirstPageQuery.Node> {
    /**
     * Only __typename is read directly. Every other field of a game node comes from the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename is rejected with IllegalStateException before the fragment pass
      // starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // The loop above consumed the buffered object. rewind goes back to its start so the fragment
      // adapter sees every field, __typename included, a second time. This depends on the parent
      // wrapping Node with obj(true).
      reader.rewind()
      // The fragment adapter is called without obj(), so it reads fields of the current object
      // instead of expecting a nested one.
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return FollowedContentFirstPageQuery.Node(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written after __typename into the same object, not under a
      // nested key.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object FollowedLiveUsers : Adapter<FollowedContentFirstPageQuery.FollowedLiveUsers> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.FollowedLiveUsers {
      var pageInfo: FollowedContentFirstPageQuery.PageInfo? = null
      var edges: List<FollowedContentFirstPageQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // pageInfo has no nullable() wrapper, so its value must be a JSON object and not null.
          0 -> pageInfo = FollowedContentFirstPageQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          // edges is a non-null list whose entries may be null. For example, [null] gives a
          // one-element list holding null.
          1 -> edges = FollowedContentFirstPageQuery_ResponseAdapter.Edge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo and edges are required: if either field is absent from the JSON, its !! throws
      // NullPointerException.
      return FollowedContentFirstPageQuery.FollowedLiveUsers(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.FollowedLiveUsers,
    ) {
      writer.name("pageInfo")
      FollowedContentFirstPageQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      FollowedContentFirstPageQuery_ResponseAdapter.Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object PageInfo : Adapter<FollowedContentFirstPageQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is the non-null variant, so hasNextPage must be a JSON boolean.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A page info object without hasNextPage fails here with NullPointerException.
      return FollowedContentFirstPageQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object Edge : Adapter<FollowedContentFirstPageQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.Edge {
      var cursor: String? = null
      var node: FollowedContentFirstPageQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Cursor is a custom scalar. Its adapter is looked up in customScalarAdapters by
          // Cursor.type and must yield a String. toJson uses the same lookup, so both directions
          // go through whatever adapter is registered for that type.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          // Node1 is buffered with obj(true) because its adapter rewinds to read OnUser from the
          // same object.
          1 -> node = FollowedContentFirstPageQuery_ResponseAdapter.Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // cursor is required and throws NullPointerException when missing, while node may be null.
      return FollowedContentFirstPageQuery.Edge(
        cursor = cursor!!,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.Edge,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      FollowedContentFirstPageQuery_ResponseAdapter.Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node1 : Adapter<FollowedContentFirstPageQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.Node1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // After the rewind, OnUser reads the same object again and keeps only stream. No test on the
      // __typename value comes first, so OnUser is parsed for every node, whatever its type.
      reader.rewind()
      val _onUser = FollowedContentFirstPageQuery_ResponseAdapter.OnUser.fromJson(reader, customScalarAdapters)

      return FollowedContentFirstPageQuery.Node1(
        __typename = __typename!!,
        onUser = _onUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.Node1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnUser's fields are written straight into this object after __typename, with no key of
      // their own.
      FollowedContentFirstPageQuery_ResponseAdapter.OnUser.toJson(writer, customScalarAdapters, value.onUser)
    }
  }

  object OnUser : Adapter<FollowedContentFirstPageQuery.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.OnUser {
      var stream: FollowedContentFirstPageQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Stream is buffered with obj(true) because its adapter rewinds for the stream fragment
          // pass.
          0 -> stream = FollowedContentFirstPageQuery_ResponseAdapter.Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing stream field and a JSON null stream both give OnUser(stream = null).
      return FollowedContentFirstPageQuery.OnUser(
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.OnUser,
    ) {
      writer.name("stream")
      FollowedContentFirstPageQuery_ResponseAdapter.Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream : Adapter<FollowedContentFirstPageQuery.Stream> {
    /**
     * The first pass reads these three fields into the model. After that, the fragment adapter
     * reads the whole object again from its start.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "broadcaster", "playbackAccessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.Stream {
      var __typename: String? = null
      var broadcaster: FollowedContentFirstPageQuery.Broadcaster? = null
      var playbackAccessToken: FollowedContentFirstPageQuery.PlaybackAccessToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Broadcaster and PlaybackAccessToken are both buffered, since each of their adapters
          // rewinds for its own fragment.
          1 -> broadcaster = FollowedContentFirstPageQuery_ResponseAdapter.Broadcaster.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> playbackAccessToken = FollowedContentFirstPageQuery_ResponseAdapter.PlaybackAccessToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is enforced. broadcaster and playbackAccessToken stay null when absent.
      check(__typename != null) {
        "__typename was not found"
      }

      // This rewind is possible only because OnUser wrapped Stream with obj(true).
      reader.rewind()
      val _streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return FollowedContentFirstPageQuery.Stream(
        __typename = __typename!!,
        broadcaster = broadcaster,
        playbackAccessToken = playbackAccessToken,
        streamModelWithFreeformTagsFragment = _streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("broadcaster")
      FollowedContentFirstPageQuery_ResponseAdapter.Broadcaster.obj(true).nullable().toJson(writer, customScalarAdapters, value.broadcaster)
      writer.name("playbackAccessToken")
      FollowedContentFirstPageQuery_ResponseAdapter.PlaybackAccessToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.playbackAccessToken)

      // The fragment's fields are added to this same object after __typename, broadcaster and
      // playbackAccessToken.
      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }

  object Broadcaster : Adapter<FollowedContentFirstPageQuery.Broadcaster> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass pattern as Node: __typename is read first, then the reader rewinds and the ad
     * properties fragment reads the whole object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.Broadcaster {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A broadcaster without __typename is rejected with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Stream wrapped this object with obj(true), which is what makes the rewind possible.
      reader.rewind()
      val _adPropertiesFragment = AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.fromJson(reader, customScalarAdapters)

      return FollowedContentFirstPageQuery.Broadcaster(
        __typename = __typename!!,
        adPropertiesFragment = _adPropertiesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.Broadcaster,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename in the same JSON object.
      AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.toJson(writer, customScalarAdapters, value.adPropertiesFragment)
    }
  }

  object PlaybackAccessToken : Adapter<FollowedContentFirstPageQuery.PlaybackAccessToken> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * __typename is read first, then the reader rewinds so the playback access token fragment can
     * read the full object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery.PlaybackAccessToken {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops parsing here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind works because Stream wrapped this object with obj(true).
      reader.rewind()
      val _playbackAccessTokenFragment = PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.fromJson(reader, customScalarAdapters)

      return FollowedContentFirstPageQuery.PlaybackAccessToken(
        __typename = __typename!!,
        playbackAccessTokenFragment = _playbackAccessTokenFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedContentFirstPageQuery.PlaybackAccessToken,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into this object after __typename.
      PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.toJson(writer, customScalarAdapters, value.playbackAccessTokenFragment)
    }
  }
}
