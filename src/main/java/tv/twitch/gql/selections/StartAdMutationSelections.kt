/*
 * Describes, as Apollo compiled selections, what the startAd mutation reads back: the startAd
 * field, called with an input argument, and under it only the error object's non-null code. The
 * lists are declared leaf first because object properties initialize in source order; if root were
 * moved above startAd, it would be built while startAd is still null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.StartAdError
import tv.twitch.gql.type.StartAdErrorCode
import tv.twitch.gql.type.StartAdPayload

object StartAdMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = StartAdErrorCode.type.notNull()
    )
    .build()
  )

  private val startAd: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = StartAdError.type
    )
    .selections(error)
    .build()
  )

  /**
   * The input value is not fixed here: CompiledVariable names the operation variable whose value
   * fills the argument when the mutation runs.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startAd",
      type = StartAdPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(startAd)
    .build()
  )
}
