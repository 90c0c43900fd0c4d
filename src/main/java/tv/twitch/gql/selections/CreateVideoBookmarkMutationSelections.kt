/*
 * Defines the compiled selections for the createVideoBookmark mutation. The only thing it reads
 * back is an optional error and its code. No success data is selected.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.CreateVideoBookmarkError
import tv.twitch.gql.type.CreateVideoBookmarkErrorCode
import tv.twitch.gql.type.CreateVideoBookmarkPayload

public object CreateVideoBookmarkMutationSelections {
  /**
   * Unlike the error codes in the other mutations here, this code is not wrapped in notNull(), so
   * it may be null even when an error object exists.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = CreateVideoBookmarkErrorCode.type
    ).build()
  )

  private val createVideoBookmark: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = CreateVideoBookmarkError.type
    ).selections(error).build()
  )

  /**
   * The input argument is taken from the operation variable input.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createVideoBookmark",
      type = CreateVideoBookmarkPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(createVideoBookmark).build()
  )
}
