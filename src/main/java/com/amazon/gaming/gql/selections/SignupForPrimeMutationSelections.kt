/*
 * Builds the selection tree for the signupForPrime mutation, whose root field takes no arguments.
 * The nullable payload yields a nullable error object, from which only the non-null code is read,
 * and a nullable status enum. The private lists come before root because object properties
 * initialise in declaration order.
 */
package com.amazon.gaming.gql.selections

import com.amazon.gaming.gql.type.SignupForPrimeError
import com.amazon.gaming.gql.type.SignupForPrimeErrorCode
import com.amazon.gaming.gql.type.SignupForPrimePayload
import com.amazon.gaming.gql.type.SignupForPrimeStatus
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object SignupForPrimeMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = SignupForPrimeErrorCode.type.notNull()
    )
    .build()
  )

  /**
   * Neither field is marked notNull, so the response may carry an error, a status, both or
   * neither.
   */
  private val signupForPrime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = SignupForPrimeError.type
    )
    .selections(error)
    .build(),
    CompiledField.Builder(
      name = "status",
      type = SignupForPrimeStatus.type
    )
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "signupForPrime",
      type = SignupForPrimePayload.type
    )
    .selections(signupForPrime)
    .build()
  )
}
