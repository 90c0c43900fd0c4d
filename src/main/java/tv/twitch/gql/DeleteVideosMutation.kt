/*
 * Wraps a GraphQL mutation that deletes videos, taking a single DeleteVideosInput, for the Apollo
 * Kotlin runtime. The runtime sends the request using id, document and name, writes the input
 * through serializeVariables, and parses the reply through adapter into Data, which nests
 * DeleteVideos and its list of Video ids. rootField describes the same selection tree as a
 * CompiledField. Two instances are equal when their inputs are equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import java.io.IOException

import tv.twitch.gql.adapter.DeleteVideosMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeleteVideosMutation_VariablesAdapter
import tv.twitch.gql.selections.DeleteVideosMutationSelections
import tv.twitch.gql.type.DeleteVideosInput

class DeleteVideosMutation(
  val input: DeleteVideosInput,
) : com.apollographql.apollo3.api.Mutation<DeleteVideosMutation.Data> {

  /**
   * Constant identifier, returned unchanged for every instance whatever its input.
   */
  override fun id(): String = "a95a350be17e81c162f024ac2ef6ee13bf908b04c89b95571761db3af5a7c71d"

  /**
   * The dollar signs are escaped so that Kotlin keeps $input as literal GraphQL variable text
   * instead of treating it as a string template.
   */
  override fun document(): String =
      "mutation DeleteVideosMutation(\$input: DeleteVideosInput!) { deleteVideos(input: \$input) { videos { id } } }"

  override fun name(): String = "DeleteVideosMutation"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Hands this instance to the generated variables adapter as the source of the variable values;
    // any IOException from the writer propagates.
    DeleteVideosMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<DeleteVideosMutation.Data> =
      DeleteVideosMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(DeleteVideosMutationSelections.root).build()

  /**
   * Equality rests on input alone, and hashCode agrees, so mutations built from equal inputs act
   * as the same key in hashed collections.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DeleteVideosMutation) {
      return false
    }
    if (input != other.input) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "DeleteVideosMutation(input=$input)"

  /**
   * deleteVideos is nullable, so a reply with that field null still yields a Data; callers check
   * it before reaching videos.
   */
  data class Data(
    val deleteVideos: DeleteVideos?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class DeleteVideos(
    val videos: List<Video>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is DeleteVideos) {
        return false
      }
      if (videos != other.videos) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = videos.hashCode()

    override fun toString(): String = "DeleteVideos(videos=$videos)"
  }

  data class Video(
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Video) {
        return false
      }
      if (id != other.id) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Video(id=$id)"
  }

  companion object
}
