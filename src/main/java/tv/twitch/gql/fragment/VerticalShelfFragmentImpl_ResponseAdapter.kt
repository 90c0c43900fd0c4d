/*
 * Converts VerticalShelfFragment to and from JSON through one adapter object per nested type.
 * Reading starts at the VerticalShelfFragment adapter, which hands content, contentContext, title
 * and subtitle to their own adapters. Polymorphic objects (Node, ContentContext and the title
 * wrappers) are read in two passes: a scan for __typename, then a rewind and a second read by the
 * adapter for the matching branch or fragment. The rewind needs an object read through obj(true),
 * which buffers it, so the obj(true) calls on node, contentContext, title and subtitle must stay.
 * On writing, each adapter emits names and values into an object its caller opened.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.Cursor
import com.apollographql.apollo3.api.NullableStringAdapter
import tv.twitch.gql.type.VerticalShelfType
import tv.twitch.gql.type.adapter.VerticalShelfType_ResponseAdapter

object VerticalShelfFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the fields of one Content object. This adapter never opens or closes the
   * surrounding JSON object; the caller does.
   */
  object Content : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.Content> {
    /**
     * Index 0 is edges and index 1 is pageInfo; the when in fromJson depends on these positions.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "edges",
      "pageInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.Content {
      var _edges: List<tv.twitch.gql.fragment.VerticalShelfFragment.Edge>? = null
      var _pageInfo: tv.twitch.gql.fragment.VerticalShelfFragment.PageInfo? = null
      // Stops on the first selectName result that is neither 0 nor 1. A field that appears twice
      // keeps its last value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A null edges value stays null. A list that is present must hold objects, because the
          // element adapter is not nullable.
          0 -> _edges = VerticalShelfFragmentImpl_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo is a required object. Because obj() has no nullable() around it, a JSON null
          // fails when the obj wrapper tries to open the object, and an absent pageInfo fails at
          // the !! below.
          1 -> _pageInfo = VerticalShelfFragmentImpl_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object with edges set to null and pageInfo holding hasNextPage false yields
      // Content(edges = null, pageInfo = PageInfo(false)). Leaving pageInfo out throws
      // NullPointerException.
      return tv.twitch.gql.fragment.VerticalShelfFragment.Content(
        edges = _edges,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.Content
    ) {
      // edges is written on every call, as JSON null when the list is null, so a null list and an
      // empty list stay distinct in the output.
      writer.name("edges")
      VerticalShelfFragmentImpl_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      VerticalShelfFragmentImpl_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Fills the type-conditioned fields from __typename, which must be present.
   */
  object ContentContext : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.ContentContext> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.VerticalShelfFragment.ContentContext {
      // Only __typename is kept by this scan. selectName passes over the other fields, which the
      // branch adapters read after the rewind.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename is fatal here, because without it neither possibleTypes check below
      // can be evaluated.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Rewind so the branch adapter reads the whole object from its first field, not from where the
      // __typename scan stopped.
      reader.rewind()

      // At most one of onGame and onTag is set, since __typename can equal only one of "Game" and
      // "Tag".
      val _onGame = if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
        // OnGame1 does its own __typename scan and rewind, so the reader goes back to the start
        // once more before GameModelFragment reads the fields.
        VerticalShelfFragmentImpl_ResponseAdapter.OnGame1.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Rewinds again so the Tag check, and OnTag1 if it runs, also start from the first field.
      // When the Game branch ran, it left the reader after the fields it consumed.
      reader.rewind()

      val _onTag = if (possibleTypes("Tag").evaluate(customScalarAdapters.variables(), __typename)) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnTag1.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Example: __typename "Tag" gives onGame null and onTag filled. Any other name, such as
      // "Stream", gives both null while __typename is kept.
      return tv.twitch.gql.fragment.VerticalShelfFragment.ContentContext(
        __typename = __typename,
        onGame = _onGame,
        onTag = _onTag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.ContentContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Branch fields go into the same object as __typename, and only for the branch that was set.
      if (value.onGame != null) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnGame1.toJson(writer, customScalarAdapters, value.onGame)
      }
      if (value.onTag != null) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnTag1.toJson(writer, customScalarAdapters, value.onTag)
      }
    }
  }

  /**
   * Reads one shelf edge. Of its four fields, only cursor and trackingID are required, and node is
   * the only one read through a buffered object.
   */
  object Edge : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "cursor",
      "trackingID",
      "node",
      "metadata"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.Edge {
      var _cursor: String? = null
      var _trackingID: String? = null
      var _node: tv.twitch.gql.fragment.VerticalShelfFragment.Node? = null
      var _metadata: tv.twitch.gql.fragment.VerticalShelfFragment.Metadata? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Cursor is a custom scalar. It is parsed and written by the adapter registered for
          // Cursor.type, which must map it to String.
          0 -> _cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          1 -> _trackingID = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object, which lets the Node adapter rewind and read it once
          // per possible type.
          2 -> _node = VerticalShelfFragmentImpl_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // metadata uses the unbuffered obj() because Metadata itself does not rewind; its title
          // and subtitle children are buffered inside Metadata.fromJson.
          3 -> _metadata = VerticalShelfFragmentImpl_ResponseAdapter.Metadata.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An edge lacking cursor or trackingID throws NullPointerException here, while a missing
      // node or metadata just stays null. For example, an edge with only cursor and trackingID
      // yields Edge(node = null, metadata = null).
      return tv.twitch.gql.fragment.VerticalShelfFragment.Edge(
        cursor = _cursor!!,
        trackingID = _trackingID!!,
        node = _node,
        metadata = _metadata
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.Edge
    ) {
      writer.name("cursor")
      // The cursor is written by the same Cursor.type adapter that read it, so a round trip keeps
      // whatever string form that adapter produces.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)

      writer.name("trackingID")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingID)

      writer.name("node")
      // Writing goes through the same obj(true).nullable() chain as reading. A null node is
      // written as JSON null, and a present one gets its braces from the obj wrapper.
      VerticalShelfFragmentImpl_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)

      writer.name("metadata")
      VerticalShelfFragmentImpl_ResponseAdapter.Metadata.obj().nullable().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  object Metadata : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.Metadata> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "hasLive",
      "title",
      "subtitle"
    )

    /**
     * hasLive and title are required and throw NullPointerException when absent or null. Only
     * subtitle may be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.Metadata {
      var _hasLive: Boolean? = null
      var _title: tv.twitch.gql.fragment.VerticalShelfFragment.Title? = null
      var _subtitle: tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the Title and Subtitle objects, so their adapters can read them more
          // than once.
          1 -> _title = VerticalShelfFragmentImpl_ResponseAdapter.Title.obj(true).fromJson(reader, customScalarAdapters)
          // Here nullable() surrounds the buffered object, so a JSON null subtitle is stored as
          // null without the Subtitle adapter being called. The title line above has no
          // nullable(), so a JSON null title fails when obj tries to open it.
          2 -> _subtitle = VerticalShelfFragmentImpl_ResponseAdapter.Subtitle.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.VerticalShelfFragment.Metadata(
        hasLive = _hasLive!!,
        title = _title!!,
        subtitle = _subtitle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.Metadata
    ) {
      // Output follows the order of these writes, whatever order the fields were read in.
      writer.name("hasLive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasLive)

      writer.name("title")
      // title and subtitle are written through obj(true), as on the read side; the obj wrapper
      // supplies the braces around the Title and Subtitle adapters' fields.
      VerticalShelfFragmentImpl_ResponseAdapter.Title.obj(true).toJson(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      VerticalShelfFragmentImpl_ResponseAdapter.Subtitle.obj(true).nullable().toJson(writer, customScalarAdapters, value.subtitle)
    }
  }

  /**
   * Reads a node as Stream, Video, Clip, Game or Tag, chosen by __typename. Any other type keeps
   * only __typename, with every branch null.
   */
  object Node : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.Node> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.Node {
      // The scan that looks for __typename passes over every other field. The branch adapters
      // below re-read those fields after each rewind.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no branch can be chosen, so parsing fails with IllegalStateException.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each branch adapter must start at the object's first field, so the reader is rewound before
      // every check. This works because Edge reads the node with obj(true), which buffers it.
      reader.rewind()

      // Each check names a single type, so at most one branch ends up non-null.
      val _onStream = if (possibleTypes("Stream").evaluate(customScalarAdapters.variables(), __typename)) {
        // OnStream itself scans for __typename again and rewinds once more before handing the
        // object to the stream fragment adapter.
        VerticalShelfFragmentImpl_ResponseAdapter.OnStream.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // This rewind lets the next check start from the first field whether or not the Stream
      // branch consumed the object. Example with __typename "Clip": the Stream and Video checks
      // are false and read nothing, the Clip branch reads the object, and the rewinds that follow
      // restore the start for the Game and Tag checks, which are false.
      reader.rewind()

      // possibleTypes("Video") is true only when __typename is exactly "Video"; for any other
      // string this branch stays null.
      val _onVideo = if (possibleTypes("Video").evaluate(customScalarAdapters.variables(), __typename)) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnVideo.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()

      val _onClip = if (possibleTypes("Clip").evaluate(customScalarAdapters.variables(), __typename)) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnClip.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()

      val _onGame = if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnGame.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()

      val _onTag = if (possibleTypes("Tag").evaluate(customScalarAdapters.variables(), __typename)) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnTag.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return tv.twitch.gql.fragment.VerticalShelfFragment.Node(
        __typename = __typename,
        onStream = _onStream,
        onVideo = _onVideo,
        onClip = _onClip,
        onGame = _onGame,
        onTag = _onTag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.Node
    ) {
      // __typename is written first, and the one branch that is set then adds its fields to the same
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // These checks are independent ifs, not an else chain, so every non-null branch is written
      // into the same object, in the order Stream, Video, Clip, Game, Tag.
      if (value.onStream != null) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnStream.toJson(writer, customScalarAdapters, value.onStream)
      }
      if (value.onVideo != null) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnVideo.toJson(writer, customScalarAdapters, value.onVideo)
      }
      if (value.onClip != null) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnClip.toJson(writer, customScalarAdapters, value.onClip)
      }
      if (value.onGame != null) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnGame.toJson(writer, customScalarAdapters, value.onGame)
      }
      if (value.onTag != null) {
        VerticalShelfFragmentImpl_ResponseAdapter.OnTag.toJson(writer, customScalarAdapters, value.onTag)
      }
    }
  }

  /**
   * Parses the Clip branch: it keeps __typename and hands the object's fields to the
   * ClipModelFragment adapter.
   */
  object OnClip : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.OnClip> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.OnClip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // When this adapter is called from Node.fromJson, the check cannot fail, because Node has
      // already thrown for a missing __typename on the same buffered object.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Rewind so the fragment adapter reads from the first field, including any fields passed over
      // while looking for __typename.
      reader.rewind()
      // The rewound reader is handed to the ClipModelFragment adapter, so the object's fields are
      // visited once for __typename and again for the fragment.
      val clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.VerticalShelfFragment.OnClip(
        __typename = __typename,
        clipModelFragment = clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.OnClip
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the current object after __typename, with no nested object.
      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }

  /**
   * Parses the Game branch: it keeps __typename and hands the object's fields to the
   * GameModelFragment adapter.
   */
  object OnGame : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.OnGame> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.OnGame {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same guard as in OnClip: it throws IllegalStateException with the message "__typename was
      // not found" when the field is absent.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Rewind so the fragment adapter reads from the first field, including any fields passed over
      // while looking for __typename.
      reader.rewind()
      // GameModelFragment is also what OnGame1 builds for contentContext entries, so a game
      // reached through a node and one reached through contentContext share the same fragment
      // type.
      val gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.VerticalShelfFragment.OnGame(
        __typename = __typename,
        gameModelFragment = gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.OnGame
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the current object after __typename, with no nested object.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  /**
   * Entry point for a whole shelf object. It dispatches each field to its own adapter and returns
   * the assembled VerticalShelfFragment.
   */
  object VerticalShelfFragment : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment> {
    /**
     * Each name's index selects a when branch in fromJson; for example, "type" is index 6.
     */
    val RESPONSE_NAMES: List<String> = listOf("content", "contentContext", "id", "trackingID", "title", "subtitle", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment {
      var content: tv.twitch.gql.fragment.VerticalShelfFragment.Content? = null
      var contentContext: List<tv.twitch.gql.fragment.VerticalShelfFragment.ContentContext>? = null
      var id: String? = null
      var trackingID: String? = null
      var title: tv.twitch.gql.fragment.VerticalShelfFragment.Title1? = null
      var subtitle: tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle1? = null
      var type: VerticalShelfType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // content is read without buffering because neither Content nor its own fields rewind.
          // The node objects under its edges are buffered separately by Edge.
          0 -> content = VerticalShelfFragmentImpl_ResponseAdapter.Content.obj().fromJson(reader, customScalarAdapters)
          // Each contentContext element is buffered by obj(true) so that ContentContext.fromJson
          // can rewind it. The list itself may be JSON null, but because the element adapter has
          // no nullable(), its elements may not.
          1 -> contentContext = VerticalShelfFragmentImpl_ResponseAdapter.ContentContext.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> trackingID = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = VerticalShelfFragmentImpl_ResponseAdapter.Title1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> subtitle = VerticalShelfFragmentImpl_ResponseAdapter.Subtitle1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> type = VerticalShelfType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // content, id, trackingID and type are required and throw NullPointerException when absent.
      // contentContext, title and subtitle may stay null, so a shelf object holding only the four
      // required fields parses.
      return tv.twitch.gql.fragment.VerticalShelfFragment(
        content = content!!,
        contentContext = contentContext,
        id = id!!,
        trackingID = trackingID!!,
        title = title,
        subtitle = subtitle,
        type = type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment,
    ) {
      // All seven fields are written, nullable ones as JSON null, in RESPONSE_NAMES order rather
      // than the order they were read in.
      writer.name("content")
      VerticalShelfFragmentImpl_ResponseAdapter.Content.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("contentContext")
      // Written through the same obj(true).list().nullable() chain used for reading, so a null
      // list becomes JSON null and each element gets its own object braces.
      VerticalShelfFragmentImpl_ResponseAdapter.ContentContext.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.contentContext)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingID")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
      writer.name("title")
      VerticalShelfFragmentImpl_ResponseAdapter.Title1.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      VerticalShelfFragmentImpl_ResponseAdapter.Subtitle1.obj(true).nullable().toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("type")
      VerticalShelfType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object OnStream : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.OnStream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.OnStream {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with the given message when __typename is missing, the
      // same outcome as the explicit throw in OnClip and OnGame.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds so the StreamModelWithFreeformTagsFragment adapter starts at the first field. This
      // depends on the node having been read through the buffered obj(true) in Edge.
      reader.rewind()
      val _streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VerticalShelfFragment.OnStream(
        __typename = __typename!!,
        streamModelWithFreeformTagsFragment = _streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.OnStream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }

  object OnVideo : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.OnVideo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.OnVideo {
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

      // The Video fields are read a second time from the start, this time by the VodModelFragment
      // adapter, so any field it needs may come before or after __typename in the input.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VerticalShelfFragment.OnVideo(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.OnVideo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }

  object OnTag : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.OnTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.OnTag {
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
      // TagModelFragment is also what OnTag1 builds, so a tag reached through a node and one
      // reached through contentContext share the same fragment type.
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VerticalShelfFragment.OnTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.OnTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }

  /**
   * Reads the shelf's own title object, which is buffered by the obj(true) in
   * VerticalShelfFragment.fromJson, and hands its fields to the ShelfTitleFragment adapter after
   * the __typename check.
   */
  object Title1 : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.Title1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.Title1 {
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
      // The ShelfTitleFragment adapter receives the full title object, __typename included, with
      // the reader positioned at its first field.
      val _shelfTitleFragment = ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VerticalShelfFragment.Title1(
        __typename = __typename!!,
        shelfTitleFragment = _shelfTitleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.Title1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer, customScalarAdapters, value.shelfTitleFragment)
    }
  }

  /**
   * Follows the same steps as Title1 for the shelf's subtitle; only the type it builds differs.
   */
  object Subtitle1 : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle1 {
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
      val _shelfTitleFragment = ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle1(
        __typename = __typename!!,
        shelfTitleFragment = _shelfTitleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer, customScalarAdapters, value.shelfTitleFragment)
    }
  }

  object PageInfo : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage is required. An empty pageInfo object throws NullPointerException at the !!,
      // and a JSON null fails in the non-null BooleanAdapter.
      return tv.twitch.gql.fragment.VerticalShelfFragment.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Game branch for contentContext entries. It parses like OnGame but builds OnGame1, and its
   * rewind depends on the element having been buffered by obj(true) in VerticalShelfFragment.
   */
  object OnGame1 : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.OnGame1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.OnGame1 {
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
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VerticalShelfFragment.OnGame1(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.OnGame1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  /**
   * Tag branch for contentContext entries. It parses like OnTag but builds OnTag1, and relies on
   * the same element buffering for its rewind.
   */
  object OnTag1 : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.OnTag1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.OnTag1 {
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
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VerticalShelfFragment.OnTag1(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.OnTag1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }

  /**
   * Title under edge metadata, buffered by the obj(true) in Metadata. Metadata requires it, unlike
   * the shelf-level Title1.
   */
  object Title : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.Title> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.Title {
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
      val _shelfTitleFragment = ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VerticalShelfFragment.Title(
        __typename = __typename!!,
        shelfTitleFragment = _shelfTitleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.Title,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer, customScalarAdapters, value.shelfTitleFragment)
    }
  }

  /**
   * Subtitle under edge metadata. It follows Title's steps, but it is optional in Metadata, where
   * nullable() returns null before this adapter is called.
   */
  object Subtitle : Adapter<tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle {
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
      val _shelfTitleFragment = ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle(
        __typename = __typename!!,
        shelfTitleFragment = _shelfTitleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfFragment.Subtitle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer, customScalarAdapters, value.shelfTitleFragment)
    }
  }
}
