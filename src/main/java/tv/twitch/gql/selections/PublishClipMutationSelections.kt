/*
 * Describes what the publishClip mutation reads back: the payload's error and its message, with
 * the whole input object passed through the input variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PublishClipError
import tv.twitch.gql.type.PublishClipPayload

object PublishClipMutationSelections {
  /**
   * message is nullable, so an error object may carry no text.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * error is a nullable object, so the payload may hold null here.
   */
  private val publishClip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = PublishClipError.type
    )
    .selections(error)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "publishClip",
      type = PublishClipPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(publishClip)
    .build()
  )
}
