/*
 * Describes an Apollo mutation that takes no variables. It provides the document, id and name used
 * to send the request, the root field with its selections, and the adapter that turns the response
 * into Data. The response nests as Data, then a nullable SignupForPrime, then a nullable Error
 * whose code is required.
 */
package com.amazon.gaming.gql

import com.amazon.gaming.gql.adapter.SignupForPrimeMutation_ResponseAdapter
import com.amazon.gaming.gql.selections.SignupForPrimeMutationSelections
import com.amazon.gaming.gql.type.SignupForPrimeErrorCode
import com.amazon.gaming.gql.type.SignupForPrimeStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Starts the Prime Gaming sign-up of the signed-in Amazon account (no variables); the payload
 * holds the sign-up status, or an error code.
 */
class SignupForPrimeMutation : Mutation<SignupForPrimeMutation.Data> {
  /**
   * A non-buffered object adapter wrapped around the generated Data adapter.
   */
  override fun adapter(): Adapter<Data> = SignupForPrimeMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data, is typed as the schema's Mutation type and carries the generated
   * selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.amazon.gaming.gql.type.Mutation.type
  ).selections(SignupForPrimeMutationSelections.root)
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation takes no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  data class Data(
    val signupForPrime: SignupForPrime?
  ) : Mutation.Data

  data class SignupForPrime(
    val error: Error?,
    val status: SignupForPrimeStatus?
  )

  /**
   * code is non-null, so an error object without a code cannot be represented by this class.
   */
  data class Error(
    val code: SignupForPrimeErrorCode
  )

  companion object {
    /**
     * The un-minimized document:
     * mutation SignupForPrimeMutation {
     *   signupForPrime {
     *     error {
     *       code
     *     }
     *     status
     *   }
     * }
     */
    const val OPERATION_DOCUMENT: String = "mutation SignupForPrimeMutation { signupForPrime { error { code } status } }"

    /** The SHA-256 of [OPERATION_DOCUMENT]. */
    const val OPERATION_ID: String = "d029084bf933645f2b6ebb3f9892f332834dd6992f499a9d6cb82f997cb2ef5b"

    /**
     * This must match the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SignupForPrimeMutation"
  }
}
