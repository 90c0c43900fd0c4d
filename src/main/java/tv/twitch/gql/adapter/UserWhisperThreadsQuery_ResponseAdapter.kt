/*
 * Turns the JSON response of UserWhisperThreadsQuery into nested Kotlin objects and writes them
 * back out. Reading starts at Data, which passes the currentUser object to CurrentUser, which
 * passes whisperThreads to WhisperThreads. WhisperThreads then decodes an edges array through Edge
 * and Node, and a pageInfo object through PageInfo. Each reader loops over selectName with its
 * RESPONSE_NAMES, fills nullable locals and builds the result when the loop stops, so the order of
 * keys in the JSON does not matter. Node reads its object twice: once for __typename, then again
 * from the start through the whisper thread fragment adapter. That second read depends on Edge
 * buffering the node.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserWhisperThreadsQuery
import tv.twitch.gql.fragment.WhisperThreadFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object UserWhisperThreadsQuery_ResponseAdapter {
  object Data : Adapter<UserWhisperThreadsQuery.Data> {
    /**
     * The position of each name here is the branch number in the when below, so reordering this
     * list without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWhisperThreadsQuery.Data {
      // Stays null when the key is absent or holds JSON null, and Data accepts both.
      var currentUser: UserWhisperThreadsQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps CurrentUser with the begin and end of the JSON object, and nullable()
          // returns null for a JSON null before CurrentUser runs.
          0 -> currentUser = UserWhisperThreadsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserWhisperThreadsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserWhisperThreadsQuery.Data,
    ) {
      // Every field is written, nulls included, so a null currentUser comes out as "currentUser":
      // null rather than as a missing key.
      writer.name("currentUser")
      UserWhisperThreadsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<UserWhisperThreadsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("whisperThreads")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWhisperThreadsQuery.CurrentUser {
      var whisperThreads: UserWhisperThreadsQuery.WhisperThreads? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same pattern as Data, one level down: a null or missing whisperThreads gives a
          // CurrentUser whose whisperThreads is null.
          0 -> whisperThreads = UserWhisperThreadsQuery_ResponseAdapter.WhisperThreads.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserWhisperThreadsQuery.CurrentUser(
        whisperThreads = whisperThreads
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserWhisperThreadsQuery.CurrentUser,
    ) {
      writer.name("whisperThreads")
      UserWhisperThreadsQuery_ResponseAdapter.WhisperThreads.obj().nullable().toJson(writer, customScalarAdapters, value.whisperThreads)
    }
  }

  object WhisperThreads : Adapter<UserWhisperThreadsQuery.WhisperThreads> {
    /**
     * Of these four fields, only totalUnreadCount may be missing or null in the finished object.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo", "totalCount", "totalUnreadCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWhisperThreadsQuery.WhisperThreads {
      var edges: List<UserWhisperThreadsQuery.Edge>? = null
      var pageInfo: UserWhisperThreadsQuery.PageInfo? = null
      var totalCount: Int? = null
      var totalUnreadCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edges and pageInfo have no nullable() wrapper, so the JSON must hold an array and an
          // object for them.
          0 -> edges = UserWhisperThreadsQuery_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = UserWhisperThreadsQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          2 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> totalUnreadCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks turn a missing required key into a NullPointerException here, after the
      // loop. For example, a response with edges and pageInfo but no totalCount reads fine and
      // then fails on totalCount!!.
      return UserWhisperThreadsQuery.WhisperThreads(
        edges = edges!!,
        pageInfo = pageInfo!!,
        totalCount = totalCount!!,
        totalUnreadCount = totalUnreadCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserWhisperThreadsQuery.WhisperThreads,
    ) {
      writer.name("edges")
      UserWhisperThreadsQuery_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      UserWhisperThreadsQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("totalUnreadCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalUnreadCount)
    }
  }

  object Edge : Adapter<UserWhisperThreadsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWhisperThreadsQuery.Edge {
      var cursor: String? = null
      var node: UserWhisperThreadsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Cursor is a custom scalar, so its adapter is looked up in customScalarAdapters by
          // Cursor.type and must yield a String. Whatever adapter is registered there decides how
          // the value is decoded and encoded.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object so that Node can read __typename and then rewind to
          // the start of the same object.
          1 -> node = UserWhisperThreadsQuery_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserWhisperThreadsQuery.Edge(
        cursor = cursor!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserWhisperThreadsQuery.Edge,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      UserWhisperThreadsQuery_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<UserWhisperThreadsQuery.Node> {
    /**
     * Only __typename is read here. Every other node field is taken from the fragment adapter's
     * own pass over the object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWhisperThreadsQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node object without a __typename key fails here with an IllegalStateException before the
      // fragment is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind returns to the start of the object buffered by Edge's obj(true), so the fragment
      // adapter sees all keys, including those the loop above passed over.
      reader.rewind()
      val _whisperThreadFragment = WhisperThreadFragmentImpl_ResponseAdapter.WhisperThreadFragment.fromJson(reader, customScalarAdapters)

      return UserWhisperThreadsQuery.Node(
        __typename = __typename!!,
        whisperThreadFragment = _whisperThreadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserWhisperThreadsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same JSON object right after __typename, so the
      // output is one flat object, not a nested one.
      WhisperThreadFragmentImpl_ResponseAdapter.WhisperThreadFragment.toJson(writer, customScalarAdapters, value.whisperThreadFragment)
    }
  }

  object PageInfo : Adapter<UserWhisperThreadsQuery.PageInfo> {
    /**
     * Both flags are required and are read as JSON booleans. If either is missing, the build below
     * fails on !!.
     */
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWhisperThreadsQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserWhisperThreadsQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserWhisperThreadsQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }
}
