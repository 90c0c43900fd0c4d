/*
 * Converts the JSON response of CurrentUserFollowsQuery to its Kotlin model and back, with one
 * Adapter object for each nested selection. Data holds currentUser, which splits into two
 * branches. follows carries pageInfo and a list of Edge, where each edge has a cursor, a followed
 * channel Node and notification settings. followedVideos carries a list of Edge1, where each edge
 * wraps a Node1 with its owner and the viewer's viewing history. Every fromJson collects fields in
 * whatever order they arrive, then builds the model and throws at !! for any required field that
 * never appeared. Every toJson writes its fields in RESPONSE_NAMES order through the same child
 * adapters.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CurrentUserFollowsQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.Time

object CurrentUserFollowsQuery_ResponseAdapter {
  object Data : Adapter<CurrentUserFollowsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Data {
      var currentUser: CurrentUserFollowsQuery.CurrentUser? = null

      // The loop ends when selectName returns -1 at the end of the object. Names outside
      // RESPONSE_NAMES are skipped, so extra fields in the response do not break parsing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for currentUser becomes a null Data.currentUser rather than an error.
          0 -> currentUser = CurrentUserFollowsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Data,
    ) {
      // The name is always written; nullable() writes a JSON null when value.currentUser is null.
      writer.name("currentUser")
      CurrentUserFollowsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<CurrentUserFollowsQuery.CurrentUser> {
    /**
     * selectName returns 0 for follows and 1 for followedVideos. Reorder this list only together
     * with the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("follows", "followedVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.CurrentUser {
      var follows: CurrentUserFollowsQuery.Follows? = null
      var followedVideos: CurrentUserFollowsQuery.FollowedVideos? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both branches are optional, so a response that holds only one of them leaves the other
          // null.
          0 -> follows = CurrentUserFollowsQuery_ResponseAdapter.Follows.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> followedVideos = CurrentUserFollowsQuery_ResponseAdapter.FollowedVideos.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.CurrentUser(
        follows = follows,
        followedVideos = followedVideos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.CurrentUser,
    ) {
      writer.name("follows")
      CurrentUserFollowsQuery_ResponseAdapter.Follows.obj().nullable().toJson(writer, customScalarAdapters, value.follows)
      writer.name("followedVideos")
      CurrentUserFollowsQuery_ResponseAdapter.FollowedVideos.obj().nullable().toJson(writer, customScalarAdapters, value.followedVideos)
    }
  }

  object Follows : Adapter<CurrentUserFollowsQuery.Follows> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Follows {
      var pageInfo: CurrentUserFollowsQuery.PageInfo? = null
      var edges: List<CurrentUserFollowsQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = CurrentUserFollowsQuery_ResponseAdapter.PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Read the adapter chain from the inside out: Edge.obj() parses one edge object,
          // nullable() allows null entries, list() reads the array, and the outer nullable()
          // allows the whole field to be null. For example, "edges": [null, {...}] gives a
          // two-element list whose first item is null.
          1 -> edges = CurrentUserFollowsQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.Follows(
        pageInfo = pageInfo,
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Follows,
    ) {
      writer.name("pageInfo")
      CurrentUserFollowsQuery_ResponseAdapter.PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      CurrentUserFollowsQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object PageInfo : Adapter<CurrentUserFollowsQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasNextPage is read with the non-null BooleanAdapter, and a missing field fails at
          // hasNextPage!! below.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object Edge : Adapter<CurrentUserFollowsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node", "notificationSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Edge {
      var cursor: String? = null
      var node: CurrentUserFollowsQuery.Node? = null
      var notificationSettings: CurrentUserFollowsQuery.NotificationSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Cursor is a custom scalar. Its adapter is looked up in customScalarAdapters by the
          // scalar's type, and the value is kept as a String. Unlike node and
          // notificationSettings, cursor has no nullable(), so every edge must carry one.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          1 -> node = CurrentUserFollowsQuery_ResponseAdapter.Node.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> notificationSettings = CurrentUserFollowsQuery_ResponseAdapter.NotificationSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // cursor!! makes a missing cursor fail the parse, while node and notificationSettings may
      // stay null.
      return CurrentUserFollowsQuery.Edge(
        cursor = cursor!!,
        node = node,
        notificationSettings = notificationSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Edge,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      CurrentUserFollowsQuery_ResponseAdapter.Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("notificationSettings")
      CurrentUserFollowsQuery_ResponseAdapter.NotificationSettings.obj().nullable().toJson(writer, customScalarAdapters, value.notificationSettings)
    }
  }

  object Node : Adapter<CurrentUserFollowsQuery.Node> {
    /**
     * These are the seven fields of a followed channel. The index from selectName maps to branches
     * 0 through 6 below in exactly this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "displayName", "followers", "profileImageURL", "stream", "lastBroadcast")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Node {
      var id: String? = null
      var login: String? = null
      var displayName: String? = null
      var followers: CurrentUserFollowsQuery.Followers? = null
      var profileImageURL: String? = null
      var stream: CurrentUserFollowsQuery.Stream? = null
      var lastBroadcast: CurrentUserFollowsQuery.LastBroadcast? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, login and displayName use the non-null StringAdapter and are forced with !! when
          // the Node is built. profileImageURL uses NullableStringAdapter and may be null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> followers = CurrentUserFollowsQuery_ResponseAdapter.Followers.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // stream is null when the response gives null for it; when it is present, only its id is
          // read, and that id is required.
          5 -> stream = CurrentUserFollowsQuery_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> lastBroadcast = CurrentUserFollowsQuery_ResponseAdapter.LastBroadcast.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.Node(
        id = id!!,
        login = login!!,
        displayName = displayName!!,
        followers = followers,
        profileImageURL = profileImageURL,
        stream = stream,
        lastBroadcast = lastBroadcast
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("followers")
      CurrentUserFollowsQuery_ResponseAdapter.Followers.obj().nullable().toJson(writer, customScalarAdapters, value.followers)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("stream")
      CurrentUserFollowsQuery_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)
      writer.name("lastBroadcast")
      CurrentUserFollowsQuery_ResponseAdapter.LastBroadcast.obj().nullable().toJson(writer, customScalarAdapters, value.lastBroadcast)
    }
  }

  object Followers : Adapter<CurrentUserFollowsQuery.Followers> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Followers {
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount uses NullableIntAdapter, so a null count stays null instead of failing. The
          // followers object and its count can each be null independently.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.Followers(
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Followers,
    ) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Stream : Adapter<CurrentUserFollowsQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Stream {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.Stream(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Stream,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object LastBroadcast : Adapter<CurrentUserFollowsQuery.LastBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf("startedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.LastBroadcast {
      var startedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Time is a custom scalar looked up in customScalarAdapters and wrapped in nullable(),
          // so startedAt stays a String and may be null.
          0 -> startedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.LastBroadcast(
        startedAt = startedAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.LastBroadcast,
    ) {
      writer.name("startedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.startedAt)
    }
  }

  object NotificationSettings : Adapter<CurrentUserFollowsQuery.NotificationSettings> {
    val RESPONSE_NAMES: List<String> = listOf("isEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.NotificationSettings {
      var isEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isEnabled is required whenever notificationSettings is present, although the settings
          // object itself may be null at the Edge level.
          0 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.NotificationSettings(
        isEnabled = isEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.NotificationSettings,
    ) {
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }
  }

  object FollowedVideos : Adapter<CurrentUserFollowsQuery.FollowedVideos> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.FollowedVideos {
      var edges: List<CurrentUserFollowsQuery.Edge1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Null handling is the same as for Follows.edges: the list may be null, and so may each
          // Edge1 in it.
          0 -> edges = CurrentUserFollowsQuery_ResponseAdapter.Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.FollowedVideos(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.FollowedVideos,
    ) {
      writer.name("edges")
      CurrentUserFollowsQuery_ResponseAdapter.Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge1 : Adapter<CurrentUserFollowsQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Edge1 {
      var node: CurrentUserFollowsQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only node is selected for a followed-video edge; unlike the Follows edges, there is no
          // cursor to read here.
          0 -> node = CurrentUserFollowsQuery_ResponseAdapter.Node1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.Edge1(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Edge1,
    ) {
      writer.name("node")
      CurrentUserFollowsQuery_ResponseAdapter.Node1.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node1 : Adapter<CurrentUserFollowsQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("publishedAt", "owner", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Node1 {
      var publishedAt: String? = null
      var owner: CurrentUserFollowsQuery.Owner? = null
      var self: CurrentUserFollowsQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // publishedAt, owner and self are all optional, and each is null when the response gives
          // null for it or leaves it out.
          0 -> publishedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> owner = CurrentUserFollowsQuery_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> self = CurrentUserFollowsQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.Node1(
        publishedAt = publishedAt,
        owner = owner,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Node1,
    ) {
      writer.name("publishedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.publishedAt)
      writer.name("owner")
      CurrentUserFollowsQuery_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("self")
      CurrentUserFollowsQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Owner : Adapter<CurrentUserFollowsQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Owner {
      var id: String? = null
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Owner requires both id and displayName, and either one missing throws at its !! below.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.Owner(
        id = id!!,
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Owner,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  object Self : Adapter<CurrentUserFollowsQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("viewingHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.Self {
      var viewingHistory: CurrentUserFollowsQuery.ViewingHistory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // self carries only viewingHistory, which is null when the response gives null for it.
          0 -> viewingHistory = CurrentUserFollowsQuery_ResponseAdapter.ViewingHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.Self(
        viewingHistory = viewingHistory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.Self,
    ) {
      writer.name("viewingHistory")
      CurrentUserFollowsQuery_ResponseAdapter.ViewingHistory.obj().nullable().toJson(writer, customScalarAdapters, value.viewingHistory)
    }
  }

  object ViewingHistory : Adapter<CurrentUserFollowsQuery.ViewingHistory> {
    val RESPONSE_NAMES: List<String> = listOf("position", "updatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFollowsQuery.ViewingHistory {
      var position: Int? = null
      var updatedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // position is a nullable Int and updatedAt is a nullable Time scalar kept as a String.
          // Both stay null when absent, so a video with no viewing history still parses.
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> updatedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserFollowsQuery.ViewingHistory(
        position = position,
        updatedAt = updatedAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserFollowsQuery.ViewingHistory,
    ) {
      // Both fields are written even when null, each emitting an explicit JSON null.
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("updatedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }
}
