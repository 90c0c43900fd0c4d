/*
 * Parses and writes the JSON response of ResumeWatchingVideosQuery through a chain of nested
 * adapters. Data reads currentUser, CurrentUser reads viewedVideos, ViewedVideos reads a list of
 * Edge, and each Edge pairs a History with a Node. Every fromJson pulls fields by name in a loop
 * and keeps the last value seen for each. Node reads __typename, rewinds the reader and hands the
 * same object to the VodModelFragment adapter, which works only because Edge wraps Node with
 * obj(true). Each toJson writes the same fields in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ResumeWatchingVideosQuery
import tv.twitch.gql.fragment.VodModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Time

object ResumeWatchingVideosQuery_ResponseAdapter {
  object Data : Adapter<ResumeWatchingVideosQuery.Data> {
    /**
     * A name's position in this list is the index that selectName returns and the when below
     * branches on.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeWatchingVideosQuery.Data {
      var currentUser: ResumeWatchingVideosQuery.CurrentUser? = null

      // Loops until selectName returns an index that is not in RESPONSE_NAMES, which ends the
      // object. A missing field leaves currentUser null, the same result as an explicit JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentUser = ResumeWatchingVideosQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ResumeWatchingVideosQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResumeWatchingVideosQuery.Data,
    ) {
      writer.name("currentUser")
      ResumeWatchingVideosQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  /**
   * Follows the same single-field pattern as Data, one level down. viewedVideos stays null when it
   * is missing or null in the JSON.
   */
  object CurrentUser : Adapter<ResumeWatchingVideosQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("viewedVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeWatchingVideosQuery.CurrentUser {
      var viewedVideos: ResumeWatchingVideosQuery.ViewedVideos? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> viewedVideos = ResumeWatchingVideosQuery_ResponseAdapter.ViewedVideos.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ResumeWatchingVideosQuery.CurrentUser(
        viewedVideos = viewedVideos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResumeWatchingVideosQuery.CurrentUser,
    ) {
      writer.name("viewedVideos")
      ResumeWatchingVideosQuery_ResponseAdapter.ViewedVideos.obj().nullable().toJson(writer, customScalarAdapters, value.viewedVideos)
    }
  }

  object ViewedVideos : Adapter<ResumeWatchingVideosQuery.ViewedVideos> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeWatchingVideosQuery.ViewedVideos {
      var edges: List<ResumeWatchingVideosQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The array itself may be null, but its elements have no nullable() wrapper, so each
          // element must be an edge object.
          0 -> edges = ResumeWatchingVideosQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ResumeWatchingVideosQuery.ViewedVideos(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResumeWatchingVideosQuery.ViewedVideos,
    ) {
      writer.name("edges")
      ResumeWatchingVideosQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<ResumeWatchingVideosQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("history", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeWatchingVideosQuery.Edge {
      var history: ResumeWatchingVideosQuery.History? = null
      var node: ResumeWatchingVideosQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // history is required: there is no nullable() here, and the !! below throws
          // NullPointerException if the field never appears.
          0 -> history = ResumeWatchingVideosQuery_ResponseAdapter.History.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object so that Node.fromJson can rewind and read it a
          // second time for the fragment.
          1 -> node = ResumeWatchingVideosQuery_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are non-null in the model, so a missing history or node fails here rather than
      // later.
      return ResumeWatchingVideosQuery.Edge(
        history = history!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResumeWatchingVideosQuery.Edge,
    ) {
      writer.name("history")
      ResumeWatchingVideosQuery_ResponseAdapter.History.obj().toJson(writer, customScalarAdapters, value.history)
      writer.name("node")
      ResumeWatchingVideosQuery_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object History : Adapter<ResumeWatchingVideosQuery.History> {
    val RESPONSE_NAMES: List<String> = listOf("position", "updatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeWatchingVideosQuery.History {
      var position: Int? = null
      var updatedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // position is optional, and both a JSON null and a missing field give null.
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // updatedAt is read with the adapter registered in customScalarAdapters for the Time
          // scalar, typed as String. nullable() lets a JSON null through.
          1 -> updatedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ResumeWatchingVideosQuery.History(
        position = position,
        updatedAt = updatedAt
      )
    }

    /**
     * Writes position and then updatedAt. It must use the same Time scalar adapter that fromJson
     * uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResumeWatchingVideosQuery.History,
    ) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("updatedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }

  object Node : Adapter<ResumeWatchingVideosQuery.Node> {
    /**
     * Only __typename is read directly; every other node field comes from the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeWatchingVideosQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails with IllegalStateException before any fragment parsing
      // starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered node, so the fragment adapter sees every field that
      // the loop above has already consumed.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return ResumeWatchingVideosQuery.Node(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResumeWatchingVideosQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same JSON object right after __typename, giving the
      // flat shape that fromJson reads.
      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }
}
