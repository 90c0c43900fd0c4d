/*
 * Converts the channel moderators query response between JSON and result objects along the chain
 * Data → user → mods → edges → node, ending at each moderator's displayName. The upper two levels
 * are nullable, so a missing user or mods simply yields null. The edges, each edge's node and
 * displayName are required and make parsing fail when absent. None of the objects is buffered,
 * because no adapter in this file rewinds the reader.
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
import tv.twitch.gql.ChannelModsQuery

object ChannelModsQuery_ResponseAdapter {
  object Data : Adapter<ChannelModsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelModsQuery.Data {
      var user: ChannelModsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent user gives Data(user = null), and nothing further down is read.
          0 -> user = ChannelModsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelModsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelModsQuery.Data,
    ) {
      writer.name("user")
      ChannelModsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelModsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("mods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelModsQuery.User {
      var mods: ChannelModsQuery.Mods? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent mods gives User(mods = null).
          0 -> mods = ChannelModsQuery_ResponseAdapter.Mods.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelModsQuery.User(
        mods = mods
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelModsQuery.User,
    ) {
      writer.name("mods")
      ChannelModsQuery_ResponseAdapter.Mods.obj().nullable().toJson(writer, customScalarAdapters, value.mods)
    }
  }

  /**
   * Mods requires its edges array. An empty array is accepted and gives an empty list.
   */
  object Mods : Adapter<ChannelModsQuery.Mods> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelModsQuery.Mods {
      var edges: List<ChannelModsQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element through Edge. Without nullable(), a JSON
          // null here is not accepted, and a missing key fails at edges!! below.
          0 -> edges = ChannelModsQuery_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For {"edges":[{"node":{"displayName":"a"}},{"node":{"displayName":"b"}}]}, this builds a
      // list of two Edge objects in array order.
      return ChannelModsQuery.Mods(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelModsQuery.Mods,
    ) {
      writer.name("edges")
      // Writes the array in list order; an empty list becomes [].
      ChannelModsQuery_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<ChannelModsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelModsQuery.Edge {
      var node: ChannelModsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node is a required object with no nullable() wrapper, so a JSON null is rejected by
          // the object adapter and an absent key throws at node!!.
          0 -> node = ChannelModsQuery_ResponseAdapter.Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelModsQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelModsQuery.Edge,
    ) {
      writer.name("node")
      ChannelModsQuery_ResponseAdapter.Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<ChannelModsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelModsQuery.Node {
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // displayName!! throws NullPointerException when the key is missing. Any other keys in the
      // node were skipped by selectName.
      return ChannelModsQuery.Node(
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelModsQuery.Node,
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
