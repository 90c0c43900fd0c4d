/*
 * Converts the CheermoteGroupFragment GraphQL response between JSON and its Kotlin data classes
 * through Apollo adapters. The group adapter reads the "nodes" list and "templateURL", passing
 * each list element to the Node adapter. Node reads "__typename", then rewinds the reader so the
 * CheermoteFragment adapter parses the same JSON object again. Writing follows the same order:
 * Node emits its typename and then the nested fragment's fields into one object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object CheermoteGroupFragmentImpl_ResponseAdapter {
  object CheermoteGroupFragment : Adapter<tv.twitch.gql.fragment.CheermoteGroupFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("nodes", "templateURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.CheermoteGroupFragment {
      var nodes: List<tv.twitch.gql.fragment.CheermoteGroupFragment.Node>? = null
      var templateURL: String? = null

      while (true) {
        // selectName gives the position of the next field in RESPONSE_NAMES, so 0 is "nodes" and 1
        // is "templateURL"; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element, which lets Node.fromJson rewind inside it.
          0 -> nodes =
              tv.twitch.gql.fragment.CheermoteGroupFragmentImpl_ResponseAdapter.Node.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> templateURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so the !! throws a NullPointerException if either was missing
      // from the JSON.
      return tv.twitch.gql.fragment.CheermoteGroupFragment(
        nodes = nodes!!,
        templateURL = templateURL!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.CheermoteGroupFragment,
    ) {
      writer.name("nodes")
      tv.twitch.gql.fragment.CheermoteGroupFragmentImpl_ResponseAdapter.Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
      writer.name("templateURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.templateURL)
    }
  }

  object Node : Adapter<tv.twitch.gql.fragment.CheermoteGroupFragment.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.CheermoteGroupFragment.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }
      // Goes back to the start of the buffered object so the cheermote fragment fields are read
      // from the same JSON; without it the fragment adapter would find the object already
      // consumed.
      reader.rewind()
      val cheermoteFragment = tv.twitch.gql.fragment.CheermoteFragmentImpl_ResponseAdapter.CheermoteFragment.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.CheermoteGroupFragment.Node(
        __typename = __typename,
        cheermoteFragment = cheermoteFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.CheermoteGroupFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go straight into the same object after __typename, not under a
      // nested name.
      tv.twitch.gql.fragment.CheermoteFragmentImpl_ResponseAdapter.CheermoteFragment.toJson(writer, customScalarAdapters, value.cheermoteFragment)
    }
  }
}
