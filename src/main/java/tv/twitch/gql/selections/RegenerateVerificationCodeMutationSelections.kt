/*
 * Describes, as nested lists of Apollo compiled fields, what the regenerateVerificationCode
 * mutation selects: the payload's request and, inside it, the request's status. The lists are
 * declared innermost first because Kotlin initializes object properties in textual order. Each
 * parent list can therefore read its already-built child, while reversing the order would hand the
 * builder a null child.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.RegenerateVerificationCodePayload
import tv.twitch.gql.type.VerificationRequest
import tv.twitch.gql.type.VerificationStatus

public object RegenerateVerificationCodeMutationSelections {
  private val request: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = VerificationStatus.type.notNull()
    ).build()
  )

  private val regenerateVerificationCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "request",
      type = VerificationRequest.type
    )
    .selections(request)
    .build()
  )

  /**
   * The single input argument is not a literal; it is bound to the operation variable named input
   * and resolved from the variables supplied when the mutation runs.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regenerateVerificationCode",
      type = RegenerateVerificationCodePayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(regenerateVerificationCode)
    .build()
  )
}
