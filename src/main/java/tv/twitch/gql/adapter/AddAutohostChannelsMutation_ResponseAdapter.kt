/*
 * Reads and writes the response of AddAutohostChannelsMutation along the path Data →
 * AddAutohostChannels → User → AutohostChannels → a list of Node entries, where every level is
 * optional. Each Node is a __typename plus an AutohostChannelFragment, and both are parsed from
 * the same JSON object. That is why nodes are read through a buffered obj(true) wrapper and why
 * Node rewinds the reader after its own pass. On output, toJson follows the same chain and merges
 * the fragment's fields into the Node object after __typename.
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
import tv.twitch.gql.AddAutohostChannelsMutation
import tv.twitch.gql.fragment.AutohostChannelFragmentImpl_ResponseAdapter

object AddAutohostChannelsMutation_ResponseAdapter {
  object Data : Adapter<AddAutohostChannelsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addAutohostChannels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAutohostChannelsMutation.Data {
      var addAutohostChannels: AddAutohostChannelsMutation.AddAutohostChannels? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null addAutohostChannels in the response gives a Data with a null field rather than
          // an error.
          0 -> addAutohostChannels = AddAutohostChannelsMutation_ResponseAdapter.AddAutohostChannels.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddAutohostChannelsMutation.Data(
        addAutohostChannels = addAutohostChannels
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddAutohostChannelsMutation.Data,
    ) {
      writer.name("addAutohostChannels")
      AddAutohostChannelsMutation_ResponseAdapter.AddAutohostChannels.obj().nullable().toJson(writer, customScalarAdapters, value.addAutohostChannels)
    }
  }

  object AddAutohostChannels : Adapter<AddAutohostChannelsMutation.AddAutohostChannels> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAutohostChannelsMutation.AddAutohostChannels {
      var user: AddAutohostChannelsMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each nesting level is optional: a JSON null at user stops the descent and leaves user
          // null.
          0 -> user = AddAutohostChannelsMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddAutohostChannelsMutation.AddAutohostChannels(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddAutohostChannelsMutation.AddAutohostChannels,
    ) {
      writer.name("user")
      AddAutohostChannelsMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<AddAutohostChannelsMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("autohostChannels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAutohostChannelsMutation.User {
      var autohostChannels: AddAutohostChannelsMutation.AutohostChannels? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> autohostChannels = AddAutohostChannelsMutation_ResponseAdapter.AutohostChannels.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddAutohostChannelsMutation.User(
        autohostChannels = autohostChannels
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddAutohostChannelsMutation.User,
    ) {
      writer.name("autohostChannels")
      AddAutohostChannelsMutation_ResponseAdapter.AutohostChannels.obj().nullable().toJson(writer, customScalarAdapters, value.autohostChannels)
    }
  }

  object AutohostChannels : Adapter<AddAutohostChannelsMutation.AutohostChannels> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAutohostChannelsMutation.AutohostChannels {
      var nodes: List<AddAutohostChannelsMutation.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node object, which is what lets Node.fromJson call rewind and
          // read the same object a second time.
          0 -> nodes = AddAutohostChannelsMutation_ResponseAdapter.Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddAutohostChannelsMutation.AutohostChannels(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddAutohostChannelsMutation.AutohostChannels,
    ) {
      writer.name("nodes")
      // Uses the same buffered wrapper chain as fromJson, so the output has the shape the input is
      // read in.
      AddAutohostChannelsMutation_ResponseAdapter.Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<AddAutohostChannelsMutation.Node> {
    /**
     * Only __typename is picked out on the first pass; the fragment's own fields are read on the
     * second pass after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAutohostChannelsMutation.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException "__typename was not found" if the object had no
      // __typename, so the !! below cannot throw once this passes.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of the buffered node object, so the fragment adapter sees
      // every field, including those the first loop passed over.
      reader.rewind()
      // The fragment adapter reads the same object, so a single node object supplies both
      // __typename and the fragment's fields.
      val _autohostChannelFragment = AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.fromJson(reader, customScalarAdapters)

      return AddAutohostChannelsMutation.Node(
        __typename = __typename!!,
        autohostChannelFragment = _autohostChannelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddAutohostChannelsMutation.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written before this call, so the fragment's fields land in the same object as
      // __typename rather than in a nested one.
      AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.toJson(writer, customScalarAdapters, value.autohostChannelFragment)
    }
  }
}
