/*
 * Writes the single video-comment deletion variable, commentID, as a string key in an object the
 * caller has already opened. Reading is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.DeleteVideoCommentMutation

object DeleteVideoCommentMutation_VariablesAdapter : Adapter<DeleteVideoCommentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideoCommentMutation {
    // Variables are output-only, so parsing them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteVideoCommentMutation,
  ) {
    // StringAdapter writes a non-null string, so commentID must be set before serialisation.
    writer.name("commentID")
    StringAdapter.toJson(writer, customScalarAdapters, value.commentID)
  }
}
