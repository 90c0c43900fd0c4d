/*
 * Reads and writes the video-comment deletion response over three levels. Data holds a nullable
 * deleteVideoComment, deleteVideoComment holds a required comment, and comment holds a required
 * id. Only the top level is wrapped in nullable(). Below it, a null comment or a missing id fails
 * the parse. obj() supplies the braces at each nesting step, and the toJson methods write the same
 * keys in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteVideoCommentMutation

object DeleteVideoCommentMutation_ResponseAdapter {
  object Data : Adapter<DeleteVideoCommentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteVideoComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideoCommentMutation.Data {
      var deleteVideoComment: DeleteVideoCommentMutation.DeleteVideoComment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"deleteVideoComment":{"comment":{"id":"c1"}}} runs through all three
          // adapters and ends with id "c1". {"deleteVideoComment":null} stops here with a null
          // field.
          0 -> deleteVideoComment = DeleteVideoCommentMutation_ResponseAdapter.DeleteVideoComment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteVideoCommentMutation.Data(
        deleteVideoComment = deleteVideoComment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteVideoCommentMutation.Data,
    ) {
      writer.name("deleteVideoComment")
      DeleteVideoCommentMutation_ResponseAdapter.DeleteVideoComment.obj().nullable().toJson(writer, customScalarAdapters, value.deleteVideoComment)
    }
  }

  object DeleteVideoComment : Adapter<DeleteVideoCommentMutation.DeleteVideoComment> {
    val RESPONSE_NAMES: List<String> = listOf("comment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideoCommentMutation.DeleteVideoComment {
      var comment: DeleteVideoCommentMutation.Comment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This adapter has no nullable(), so a JSON null for comment is not accepted. A comment
          // object must be present.
          0 -> comment = DeleteVideoCommentMutation_ResponseAdapter.Comment.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the comment key is absent, !! throws NullPointerException rather than returning a
      // DeleteVideoComment without a comment.
      return DeleteVideoCommentMutation.DeleteVideoComment(
        comment = comment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteVideoCommentMutation.DeleteVideoComment,
    ) {
      writer.name("comment")
      // This is written without a null wrapper, matching the read side, where comment is required.
      DeleteVideoCommentMutation_ResponseAdapter.Comment.obj().toJson(writer, customScalarAdapters, value.comment)
    }
  }

  object Comment : Adapter<DeleteVideoCommentMutation.Comment> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideoCommentMutation.Comment {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id is read as a string. If the key repeats, the last value wins.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id makes !! throw NullPointerException, so every parsed Comment has an id.
      return DeleteVideoCommentMutation.Comment(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteVideoCommentMutation.Comment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
