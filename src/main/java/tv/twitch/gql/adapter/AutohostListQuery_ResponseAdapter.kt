/*
 * Reads and writes the AutohostListQuery response, descending through Data, CurrentUser and
 * AutohostChannels to a list of Node objects. Each Node carries a __typename plus the fields of
 * AutohostChannelFragment. The Node adapter first scans for __typename, then rewinds and lets the
 * fragment adapter parse the same object again. This replay is why Node is wrapped with obj(true),
 * which buffers the object so the rewind can work. Writing mirrors reading, and the fragment's
 * fields go into the Node's own object.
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
import tv.twitch.gql.AutohostListQuery
import tv.twitch.gql.fragment.AutohostChannelFragmentImpl_ResponseAdapter

object AutohostListQuery_ResponseAdapter {
  object Data : Adapter<AutohostListQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostListQuery.Data {
      var currentUser: AutohostListQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentUser = AutohostListQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostListQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostListQuery.Data,
    ) {
      writer.name("currentUser")
      AutohostListQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<AutohostListQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("autohostChannels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostListQuery.CurrentUser {
      var autohostChannels: AutohostListQuery.AutohostChannels? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> autohostChannels = AutohostListQuery_ResponseAdapter.AutohostChannels.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostListQuery.CurrentUser(
        autohostChannels = autohostChannels
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostListQuery.CurrentUser,
    ) {
      writer.name("autohostChannels")
      AutohostListQuery_ResponseAdapter.AutohostChannels.obj().nullable().toJson(writer, customScalarAdapters, value.autohostChannels)
    }
  }

  object AutohostChannels : Adapter<AutohostListQuery.AutohostChannels> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostListQuery.AutohostChannels {
      var nodes: List<AutohostListQuery.Node>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node so Node.fromJson can rewind it, and list() reads the
          // array. nullable() lets the whole nodes field be null, while the elements themselves
          // are non-null.
          0 -> nodes = AutohostListQuery_ResponseAdapter.Node.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostListQuery.AutohostChannels(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostListQuery.AutohostChannels,
    ) {
      writer.name("nodes")
      // The write side uses the same obj(true) wrapping as the read side.
      AutohostListQuery_ResponseAdapter.Node.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<AutohostListQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostListQuery.Node {
      var __typename: String? = null

      // This first pass picks out only __typename; every other field is skipped here and read in
      // the second pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the node cannot be built, so the parse fails with IllegalStateException
      // instead of continuing.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind moves the reader back to the start of this buffered object. Without it, the
      // fragment adapter would start at the end of the object and find no fields.
      reader.rewind()
      val _autohostChannelFragment = AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.fromJson(reader, customScalarAdapters)

      return AutohostListQuery.Node(
        __typename = __typename!!,
        autohostChannelFragment = _autohostChannelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostListQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter is called without obj(), so its fields are written into the Node
      // object right after __typename rather than as a nested object.
      AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.toJson(writer, customScalarAdapters, value.autohostChannelFragment)
    }
  }
}
