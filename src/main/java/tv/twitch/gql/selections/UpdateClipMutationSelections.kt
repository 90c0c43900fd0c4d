/*
 * Describes the reply to the updateClip mutation: a required clip with its required title, and an
 * optional error with an optional message. The input is bound from one input variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Clip
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateClipError
import tv.twitch.gql.type.UpdateClipPayload

object UpdateClipMutationSelections {
  private val clip: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * message is nullable even when an error object is present, so an error may arrive without any
   * text.
   */
  private val error: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type
      ).build()
  )

  /**
   * clip is non-null inside a nullable payload, so any payload that is returned must include a
   * clip with a title, even when error is also set.
   */
  private val updateClip: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "clip",
          type = Clip.type.notNull()
      ).selections(clip)
        .build(),
      CompiledField.Builder(
          name = "error",
          type = UpdateClipError.type
      ).selections(error)
        .build()
  )

  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "updateClip",
          type = UpdateClipPayload.type
      ).arguments(listOf(
          CompiledArgument("input", CompiledVariable("input"))
      ))
        .selections(updateClip)
        .build()
  )
}
