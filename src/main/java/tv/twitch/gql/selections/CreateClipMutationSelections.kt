/*
 * Describes what the create clip mutation reads back: a payload holding a clip, whose fields come
 * from the clip fragment selections behind __typename, and an error carrying a code. The payload
 * field passes the mutation's input variable as its input argument. The child lists are declared
 * before root so they are already built when root's builder receives them, since object properties
 * initialize in textual order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ClipModelFragmentSelections
import tv.twitch.gql.type.Clip
import tv.twitch.gql.type.CreateClipError
import tv.twitch.gql.type.CreateClipErrorCode
import tv.twitch.gql.type.CreateClipPayload
import tv.twitch.gql.type.GraphQLString

public object CreateClipMutationSelections {
  private val clip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Clip",
      possibleTypes = listOf("Clip")
    ).selections(ClipModelFragmentSelections.root)
    .build()
  )

  /**
   * The error code is nullable here, unlike the error code in the upload URL mutation selections.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = CreateClipErrorCode.type
    ).build()
  )

  /**
   * Both clip and error are nullable, and nothing in this selection requires exactly one of them
   * to be set.
   */
  private val createClip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clip",
      type = Clip.type
    ).selections(clip)
    .build(),
    CompiledField.Builder(
      name = "error",
      type = CreateClipError.type
    ).selections(error)
    .build()
  )

  /**
   * The single createClip field is the only entry point; its input argument takes its value from
   * the input variable when the mutation runs.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createClip",
      type = CreateClipPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(createClip)
    .build()
  )
}
