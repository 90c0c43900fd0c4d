/*
 * Converts the collection fragment between JSON and Kotlin objects, with one adapter object per
 * selection level. The top adapter reads the scalar fields itself and hands "items" to Items.
 * Items hands "pageInfo" to PageInfo and each element of "edges" to Edge, Edge passes "node" to
 * Node, and "owner" goes to Owner. Node and Owner read __typename first, then rewind and re-read
 * the same object through another fragment's adapter, which is why their callers wrap them with
 * obj(true). Every toJson writes its keys in RESPONSE_NAMES order, mirroring fromJson.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.Time

object CollectionModelFragmentImpl_ResponseAdapter {
  object CollectionModelFragment : Adapter<tv.twitch.gql.fragment.CollectionModelFragment> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson are keyed on
     * those indexes, so inserting or moving a name shifts every later branch; for example "title"
     * is index 4 and lands in the title branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "lengthSeconds", "thumbnailURL", "title", "updatedAt", "viewCount", "items", "owner")

    /**
     * Collects each field into a nullable local as its key turns up, in whatever order the JSON
     * lists them, then builds the fragment once the keys run out. Non-null fields are forced with
     * !!, so a response lacking id, description, lengthSeconds, title, updatedAt or items throws
     * NullPointerException; thumbnailURL, viewCount and owner may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CollectionModelFragment {
      var id: String? = null
      var description: String? = null
      var lengthSeconds: Int? = null
      var thumbnailURL: String? = null
      var title: String? = null
      var updatedAt: String? = null
      var viewCount: Int? = null
      var items: tv.twitch.gql.fragment.CollectionModelFragment.Items? = null
      var owner: tv.twitch.gql.fragment.CollectionModelFragment.Owner? = null

      // Loops until selectName gives a result outside 0..8, which ends the fields of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lengthSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnailURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Time is a custom scalar, so its adapter is looked up in customScalarAdapters at read
          // time, and the value is kept as a String.
          5 -> updatedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          6 -> viewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around the Items adapter, which reads
          // only the keys inside it.
          7 -> items = CollectionModelFragmentImpl_ResponseAdapter.Items.obj().fromJson(reader, customScalarAdapters)
          // Owner is buffered with obj(true) because Owner.fromJson rewinds the reader; nullable()
          // turns a JSON null into a null owner instead of failing.
          8 -> owner = CollectionModelFragmentImpl_ResponseAdapter.Owner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CollectionModelFragment(
        id = id!!,
        description = description!!,
        lengthSeconds = lengthSeconds!!,
        thumbnailURL = thumbnailURL,
        title = title!!,
        updatedAt = updatedAt!!,
        viewCount = viewCount,
        items = items!!,
        owner = owner
      )
    }

    /**
     * Writes each key followed by its value through the same adapter used for reading; the
     * enclosing object is expected to be opened by the caller, as the obj() wrapper does.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CollectionModelFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("lengthSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.lengthSeconds)
      writer.name("thumbnailURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("updatedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)
      writer.name("items")
      CollectionModelFragmentImpl_ResponseAdapter.Items.obj().toJson(writer, customScalarAdapters, value.items)
      writer.name("owner")
      CollectionModelFragmentImpl_ResponseAdapter.Owner.obj(true).nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Items : Adapter<tv.twitch.gql.fragment.CollectionModelFragment.Items> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    /**
     * totalCount, pageInfo and edges are all required. edges may be empty or hold null entries,
     * because each element goes through nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CollectionModelFragment.Items {
      var totalCount: Int? = null
      var pageInfo: tv.twitch.gql.fragment.CollectionModelFragment.PageInfo? = null
      var edges: List<tv.twitch.gql.fragment.CollectionModelFragment.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageInfo = CollectionModelFragmentImpl_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the element adapter to each entry, so [{...},
          // null] becomes [Edge, null]. Edge needs no buffering itself, because only its node is
          // rewound.
          2 -> edges = CollectionModelFragmentImpl_ResponseAdapter.Edge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CollectionModelFragment.Items(
        totalCount = totalCount!!,
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CollectionModelFragment.Items,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      CollectionModelFragmentImpl_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      CollectionModelFragmentImpl_ResponseAdapter.Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object PageInfo : Adapter<tv.twitch.gql.fragment.CollectionModelFragment.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    /**
     * Builds PageInfo from its single required hasNextPage flag; a missing flag throws at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CollectionModelFragment.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CollectionModelFragment.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CollectionModelFragment.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object Edge : Adapter<tv.twitch.gql.fragment.CollectionModelFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    /**
     * cursor and node are both required. Cursor is a custom scalar resolved through
     * customScalarAdapters and stored as a String.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CollectionModelFragment.Edge {
      var cursor: String? = null
      var node: tv.twitch.gql.fragment.CollectionModelFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          // Node is wrapped with obj(true) so the whole node object is buffered and Node.fromJson
          // can rewind over it.
          1 -> node = CollectionModelFragmentImpl_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CollectionModelFragment.Edge(
        cursor = cursor!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CollectionModelFragment.Edge,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      CollectionModelFragmentImpl_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<tv.twitch.gql.fragment.CollectionModelFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads one buffered object in two passes. The first pass only looks for __typename; the
     * second re-reads every key with the video fragment adapter, and only when the type matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CollectionModelFragment.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the type condition below cannot be evaluated, so a missing key fails
      // here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      var _vodModelFragment: tv.twitch.gql.fragment.VodModelFragment? = null
      // The video fragment is parsed only when __typename is "Video"; for any other type
      // vodModelFragment stays null. rewind() returns the reader to the start of this buffered
      // object so the fragment adapter sees all of its keys, which the first pass has already
      // consumed.
      if (possibleTypes("Video").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)
      }

      return tv.twitch.gql.fragment.CollectionModelFragment.Node(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    /**
     * Fragment fields are written into the same JSON object as __typename, with no key of their
     * own, matching how fromJson reads them. A null vodModelFragment writes only __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CollectionModelFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.vodModelFragment != null) {
        VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
      }
    }
  }

  object Owner : Adapter<tv.twitch.gql.fragment.CollectionModelFragment.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Unlike Node, no type condition guards the fragment: once __typename is known to be present,
     * the reader is rewound and the channel fragment is always parsed from the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CollectionModelFragment.Owner {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.CollectionModelFragment.Owner(
        __typename = __typename!!,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CollectionModelFragment.Owner,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The channel fragment's fields are written unconditionally after __typename, flattened into
      // the same object.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }
}
