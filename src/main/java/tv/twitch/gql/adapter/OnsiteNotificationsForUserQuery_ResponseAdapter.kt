/*
 * Parses and writes the OnsiteNotificationsForUserQuery response, a list of notifications nested
 * as user, notifications, an edges list, and a cursor and node for each edge. Each level's adapter
 * reads only its listed field names and passes nested values to the next adapter; nullable()
 * allows user, notifications, the edges list and cursor to be null. The cursor goes through
 * whatever adapter customScalarAdapters has registered for the Cursor scalar. Each node is
 * buffered so Node.fromJson can read __typename, rewind, and let
 * OnsiteNotificationFragmentImpl_ResponseAdapter parse the same object.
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
import tv.twitch.gql.OnsiteNotificationsForUserQuery
import tv.twitch.gql.fragment.OnsiteNotificationFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object OnsiteNotificationsForUserQuery_ResponseAdapter {
  object Data : Adapter<OnsiteNotificationsForUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsForUserQuery.Data {
      var user: OnsiteNotificationsForUserQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = OnsiteNotificationsForUserQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OnsiteNotificationsForUserQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnsiteNotificationsForUserQuery.Data,
    ) {
      writer.name("user")
      OnsiteNotificationsForUserQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<OnsiteNotificationsForUserQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("notifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsForUserQuery.User {
      var notifications: OnsiteNotificationsForUserQuery.Notifications? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> notifications = OnsiteNotificationsForUserQuery_ResponseAdapter.Notifications.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OnsiteNotificationsForUserQuery.User(
        notifications = notifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnsiteNotificationsForUserQuery.User,
    ) {
      writer.name("notifications")
      OnsiteNotificationsForUserQuery_ResponseAdapter.Notifications.obj().nullable().toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  object Notifications : Adapter<OnsiteNotificationsForUserQuery.Notifications> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsForUserQuery.Notifications {
      var edges: List<OnsiteNotificationsForUserQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON edges array into a list; the elements themselves are not wrapped
          // in nullable(), while the list as a whole may be null.
          0 -> edges = OnsiteNotificationsForUserQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OnsiteNotificationsForUserQuery.Notifications(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnsiteNotificationsForUserQuery.Notifications,
    ) {
      writer.name("edges")
      OnsiteNotificationsForUserQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<OnsiteNotificationsForUserQuery.Edge> {
    /**
     * Index 0 is cursor and index 1 is node in the fromJson dispatch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsForUserQuery.Edge {
      var cursor: String? = null
      var node: OnsiteNotificationsForUserQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Cursor is a custom scalar, so its adapter is looked up in customScalarAdapters by
          // Cursor.type on every call; nullable() lets an edge have a null cursor.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object for the rewind in Node.fromJson; no nullable()
          // wrapper is applied, so the node is treated as required.
          1 -> node = OnsiteNotificationsForUserQuery_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // node!! makes an edge without a node field fail with NullPointerException, while a missing
      // cursor is kept as null.
      return OnsiteNotificationsForUserQuery.Edge(
        cursor = cursor,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnsiteNotificationsForUserQuery.Edge,
    ) {
      writer.name("cursor")
      // Writes the cursor with the same registered Cursor adapter used for reading, looked up
      // again on this call.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      OnsiteNotificationsForUserQuery_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<OnsiteNotificationsForUserQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsForUserQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node lacking __typename stops parsing with IllegalStateException "__typename was not
      // found".
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the buffered reader to the start of the node object so the fragment adapter reads
      // it from the beginning; this relies on the obj(true) buffering applied where the edge reads
      // its node.
      reader.rewind()
      val _onsiteNotificationFragment = OnsiteNotificationFragmentImpl_ResponseAdapter.OnsiteNotificationFragment.fromJson(reader, customScalarAdapters)

      return OnsiteNotificationsForUserQuery.Node(
        __typename = __typename!!,
        onsiteNotificationFragment = _onsiteNotificationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnsiteNotificationsForUserQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the node object directly after __typename, without
      // a field name of their own.
      OnsiteNotificationFragmentImpl_ResponseAdapter.OnsiteNotificationFragment.toJson(writer, customScalarAdapters, value.onsiteNotificationFragment)
    }
  }
}
