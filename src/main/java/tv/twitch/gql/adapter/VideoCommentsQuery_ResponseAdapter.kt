/*
 * Turns the JSON response of VideoCommentsQuery into nested Data → Video → Comments → Edge → Node
 * objects and writes them back out in the same shape. Each object adapter reads one JSON object
 * key by key and hands nested values to the adapter one level down through obj(), nullable() and
 * list() wrappers. A JSON null at any level therefore stops the descent and leaves a null
 * property. Node is reached through a buffered obj(true) because it reads its object twice: once
 * for __typename, then again from the start for the comment fragment.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VideoCommentsQuery
import tv.twitch.gql.fragment.VideoCommentChommentModelFragmentImpl_ResponseAdapter

object VideoCommentsQuery_ResponseAdapter {
  object Data : Adapter<VideoCommentsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoCommentsQuery.Data {
      var video: VideoCommentsQuery.Video? = null

      while (true) {
        // selectName matches the next key against RESPONSE_NAMES and returns its index, skipping
        // keys not in the list, and returns -1 at the end of the object, which ends the loop. A
        // missing "video" key leaves video null, the same as an explicit JSON null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> video = VideoCommentsQuery_ResponseAdapter.Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoCommentsQuery.Data(
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoCommentsQuery.Data,
    ) {
      // The key is always written, with null when video is null, so the output keeps the same set
      // of keys as a full response.
      writer.name("video")
      VideoCommentsQuery_ResponseAdapter.Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<VideoCommentsQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf("comments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoCommentsQuery.Video {
      var comments: VideoCommentsQuery.Comments? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> comments = VideoCommentsQuery_ResponseAdapter.Comments.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoCommentsQuery.Video(
        comments = comments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoCommentsQuery.Video,
    ) {
      writer.name("comments")
      VideoCommentsQuery_ResponseAdapter.Comments.obj().nullable().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  object Comments : Adapter<VideoCommentsQuery.Comments> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoCommentsQuery.Comments {
      var edges: List<VideoCommentsQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element are nullable. "edges": [null, {...}] yields a two-entry
          // list whose first entry is null, "edges": null yields a null list, and [] yields an
          // empty list.
          0 -> edges = VideoCommentsQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoCommentsQuery.Comments(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoCommentsQuery.Comments,
    ) {
      writer.name("edges")
      VideoCommentsQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<VideoCommentsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoCommentsQuery.Edge {
      var cursor: String? = null
      var node: VideoCommentsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cursor becomes null both when the key is missing and when the server sends JSON null.
          0 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Node must be wrapped with obj(true) so its object is buffered. Node.fromJson calls
          // rewind(), which only works on a buffered copy it can replay.
          1 -> node = VideoCommentsQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoCommentsQuery.Edge(
        cursor = cursor,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoCommentsQuery.Edge,
    ) {
      writer.name("cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      VideoCommentsQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<VideoCommentsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoCommentsQuery.Node {
      var __typename: String? = null

      // Only __typename is picked out here. Every other key is skipped for now and read later by
      // the fragment adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Node without __typename fails with IllegalStateException("__typename was not found")
      // instead of producing a partial object.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() moves the reader back to the start of this buffered object, so the fragment
      // adapter sees all keys, including the ones the loop above skipped.
      reader.rewind()
      val _videoCommentChommentModelFragment = VideoCommentChommentModelFragmentImpl_ResponseAdapter.VideoCommentChommentModelFragment.fromJson(reader, customScalarAdapters)

      return VideoCommentsQuery.Node(
        __typename = __typename!!,
        videoCommentChommentModelFragment = _videoCommentChommentModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoCommentsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, not as
      // a nested object. This mirrors fromJson, which read both parts from one object.
      VideoCommentChommentModelFragmentImpl_ResponseAdapter.VideoCommentChommentModelFragment.toJson(writer, customScalarAdapters, value.videoCommentChommentModelFragment)
    }
  }
}
