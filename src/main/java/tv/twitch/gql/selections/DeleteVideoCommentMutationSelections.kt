/*
 * Describes the selections for a mutation that deletes a video comment and reads back the deleted
 * comment's id. Unlike the mutations here that take an `input` object, this one passes the id
 * directly as a `commentID` argument bound to a variable of the same name.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DeleteVideoCommentPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.VideoComment

public object DeleteVideoCommentMutationSelections {
  private val __comment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build()
  )

  /**
   * The nested `comment` is non-null, so a returned payload must contain it; only the top-level
   * payload is nullable.
   */
  private val __deleteVideoComment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "comment",
      type = VideoComment.type.notNull()
    )
        .selections(__comment)
        .build()
  )

  /**
   * Declared last so both nested lists exist when root is built.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteVideoComment",
      type = DeleteVideoCommentPayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "commentID",
            value = CompiledVariable("commentID")
          )
        ))
        .selections(__deleteVideoComment)
        .build()
  )
}
