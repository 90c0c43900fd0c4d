/*
 * Describes a GraphQL mutation for Apollo Kotlin that deletes a video comment by its ID and reads
 * back that comment's id. Unlike the input-object mutations, its only variable is a plain
 * commentID string declared as ID!. The reply is parsed through the response adapter into Data,
 * with Comment nested inside DeleteVideoComment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.DeleteVideoCommentMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeleteVideoCommentMutation_VariablesAdapter
import tv.twitch.gql.selections.DeleteVideoCommentMutationSelections

data class DeleteVideoCommentMutation(
  val commentID: String
) : Mutation<DeleteVideoCommentMutation.Data> {
  override fun id(): String = "de36a6abc048e64323ffeb0f74b38581784a4c8216196cb19e1d74654cbb42be"

  override fun document(): String =
      "mutation DeleteVideoCommentMutation(${'$'}commentID: ID!) { deleteVideoComment(commentID: ${'$'}commentID) { comment { id } } }"

  override fun name(): String = "DeleteVideoCommentMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    DeleteVideoCommentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteVideoCommentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(DeleteVideoCommentMutationSelections.root).build()

  data class Data(
    val deleteVideoComment: DeleteVideoComment?
  ) : Mutation.Data

  data class DeleteVideoComment(
    val comment: Comment
  )

  data class Comment(
    val id: String
  )

  companion object
}
