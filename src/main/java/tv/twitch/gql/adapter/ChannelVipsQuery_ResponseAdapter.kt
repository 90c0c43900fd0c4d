/*
 * Converts the channel-VIPs query response between JSON and Kotlin models along Data → User → Vips
 * → a list of Edge → Node, where each Node carries a login. Fields are matched with selectName
 * over each adapter's RESPONSE_NAMES and written back in the same order. Nullability varies by
 * level: user, vips, each edge and each node may be null. The edges list itself and each node's
 * login are required and enforced with !!.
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
import tv.twitch.gql.ChannelVipsQuery

object ChannelVipsQuery_ResponseAdapter {
  object Data : Adapter<ChannelVipsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelVipsQuery.Data {
      var user: ChannelVipsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = ChannelVipsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelVipsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelVipsQuery.Data,
    ) {
      writer.name("user")
      ChannelVipsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelVipsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("vips")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelVipsQuery.User {
      var vips: ChannelVipsQuery.Vips? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> vips = ChannelVipsQuery_ResponseAdapter.Vips.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelVipsQuery.User(
        vips = vips
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelVipsQuery.User,
    ) {
      writer.name("vips")
      ChannelVipsQuery_ResponseAdapter.Vips.obj().nullable().toJson(writer, customScalarAdapters, value.vips)
    }
  }

  object Vips : Adapter<ChannelVipsQuery.Vips> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelVipsQuery.Vips {
      // The local is nullable only so the loop can start empty; by the time the model is built it
      // must have been set, or edges!! throws.
      var edges: List<ChannelVipsQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() has no outer nullable(), so the array itself must be present, while the inner
          // nullable() lets individual entries be null; for example [{"node":{"login":"a"}}, null]
          // gives a two-item list whose second edge is null.
          0 -> edges = ChannelVipsQuery_ResponseAdapter.Edge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty array gives an empty list, which is accepted; only a missing edges key makes
      // edges!! throw NullPointerException.
      return ChannelVipsQuery.Vips(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelVipsQuery.Vips,
    ) {
      writer.name("edges")
      // Each null edge is written as a JSON null element, so list positions survive a round trip.
      ChannelVipsQuery_ResponseAdapter.Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<ChannelVipsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelVipsQuery.Edge {
      var node: ChannelVipsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null node yields an Edge whose node is null, and that edge is kept in the list
          // rather than dropped.
          0 -> node = ChannelVipsQuery_ResponseAdapter.Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelVipsQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelVipsQuery.Edge,
    ) {
      writer.name("node")
      ChannelVipsQuery_ResponseAdapter.Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<ChannelVipsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelVipsQuery.Node {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // login!! throws when a node object lacks the key, failing the parse of the whole response.
      return ChannelVipsQuery.Node(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelVipsQuery.Node,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
