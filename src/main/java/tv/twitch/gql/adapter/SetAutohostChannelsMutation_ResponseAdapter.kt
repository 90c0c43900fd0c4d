/*
 * Converts the response of the mutation that sets autohost channels, a chain of nested objects
 * (Data, setAutohostChannels, user and autohostChannels) that ends in a list of nodes. Each level
 * above Node reads fields by name and delegates nested objects to the adapter below through obj()
 * and nullable(). Each Node is parsed twice from one buffered object: first for its __typename,
 * then, after rewinding, by AutohostChannelFragmentImpl_ResponseAdapter for the fragment fields.
 * Writing mirrors this, emitting __typename and then letting the fragment adapter add its fields
 * to the same object.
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
import tv.twitch.gql.SetAutohostChannelsMutation
import tv.twitch.gql.fragment.AutohostChannelFragmentImpl_ResponseAdapter

object SetAutohostChannelsMutation_ResponseAdapter {
  object Data : Adapter<SetAutohostChannelsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setAutohostChannels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetAutohostChannelsMutation.Data {
      var setAutohostChannels: SetAutohostChannelsMutation.SetAutohostChannels? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null setAutohostChannels leaves the Data field null, and the loop ends on
          // any selectName result other than 0.
          0 -> setAutohostChannels = SetAutohostChannelsMutation_ResponseAdapter.SetAutohostChannels.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetAutohostChannelsMutation.Data(
        setAutohostChannels = setAutohostChannels
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAutohostChannelsMutation.Data,
    ) {
      writer.name("setAutohostChannels")
      SetAutohostChannelsMutation_ResponseAdapter.SetAutohostChannels.obj().nullable().toJson(writer, customScalarAdapters, value.setAutohostChannels)
    }
  }

  object SetAutohostChannels : Adapter<SetAutohostChannelsMutation.SetAutohostChannels> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetAutohostChannelsMutation.SetAutohostChannels {
      var user: SetAutohostChannelsMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user is optional at this level, so a null user stops the chain without reaching the
          // lower adapters.
          0 -> user = SetAutohostChannelsMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetAutohostChannelsMutation.SetAutohostChannels(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAutohostChannelsMutation.SetAutohostChannels,
    ) {
      writer.name("user")
      SetAutohostChannelsMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<SetAutohostChannelsMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("autohostChannels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetAutohostChannelsMutation.User {
      var autohostChannels: SetAutohostChannelsMutation.AutohostChannels? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> autohostChannels = SetAutohostChannelsMutation_ResponseAdapter.AutohostChannels.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetAutohostChannelsMutation.User(
        autohostChannels = autohostChannels
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAutohostChannelsMutation.User,
    ) {
      writer.name("autohostChannels")
      SetAutohostChannelsMutation_ResponseAdapter.AutohostChannels.obj().nullable().toJson(writer, customScalarAdapters, value.autohostChannels)
    }
  }

  object AutohostChannels : Adapter<SetAutohostChannelsMutation.AutohostChannels> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetAutohostChannelsMutation.AutohostChannels {
      var nodes: List<SetAutohostChannelsMutation.Node>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node object so that Node.fromJson can rewind over it. list()
          // reads the JSON array element by element, and nullable() lets a null array become a
          // null list. The elements themselves are not wrapped in nullable().
          0 -> nodes = SetAutohostChannelsMutation_ResponseAdapter.Node.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetAutohostChannelsMutation.AutohostChannels(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAutohostChannelsMutation.AutohostChannels,
    ) {
      writer.name("nodes")
      // The same adapter chain is used for writing, so the array and each node's object braces
      // match what reading expects.
      SetAutohostChannelsMutation_ResponseAdapter.Node.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<SetAutohostChannelsMutation.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetAutohostChannelsMutation.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the node object had no __typename, check throws IllegalStateException with this message
      // before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() moves the buffered reader back to the start of this node object, so the fragment
      // adapter sees every field again, __typename included. This works only because the list
      // element adapter was created with obj(true).
      reader.rewind()
      val _autohostChannelFragment = AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.fromJson(reader, customScalarAdapters)

      // The !! cannot throw here, because the check above already guaranteed that __typename is
      // non-null.
      return SetAutohostChannelsMutation.Node(
        __typename = __typename!!,
        autohostChannelFragment = _autohostChannelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAutohostChannelsMutation.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name call comes before the fragment call, so the fragment adapter writes its
      // fields straight into the same node object after __typename.
      AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.toJson(writer, customScalarAdapters, value.autohostChannelFragment)
    }
  }
}
