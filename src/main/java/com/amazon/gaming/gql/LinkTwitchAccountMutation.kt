/*
 * Defines an Apollo GraphQL mutation that sends one OAuth token and reads back the current user,
 * an error code, or both. serializeVariables writes oAuthToken through the generated variables
 * adapter. adapter() parses the reply into Data → LinkTwitchAccount → CurrentUser and Error.
 * rootField() binds the root to the schema's Mutation type and its selections. Because the class
 * is a data class, two instances built with the same token are equal and share a hash code.
 */
package com.amazon.gaming.gql

import com.amazon.gaming.gql.adapter.LinkTwitchAccountMutation_ResponseAdapter
import com.amazon.gaming.gql.adapter.LinkTwitchAccountMutation_VariablesAdapter
import com.amazon.gaming.gql.fragment.AmazonCurrentUserFragment
import com.amazon.gaming.gql.selections.LinkTwitchAccountMutationSelections
import com.amazon.gaming.gql.type.LinkTwitchAccountErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class LinkTwitchAccountMutation(
  val oAuthToken: String
) : Mutation<LinkTwitchAccountMutation.Data> {
  override fun adapter(): Adapter<Data> = LinkTwitchAccountMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.amazon.gaming.gql.type.Mutation.type
  ).selections(LinkTwitchAccountMutationSelections.root)
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The generated variables adapter writes this instance's oAuthToken as the $oAuthToken variable
   * that OPERATION_DOCUMENT declares as a non-null String.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = LinkTwitchAccountMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val linkTwitchAccount: LinkTwitchAccount?
  ) : Mutation.Data

  /**
   * currentUser and error are each nullable and read on their own, so a reply may fill one, both
   * or neither. Once error is present, its code must be set.
   */
  data class LinkTwitchAccount(
    val currentUser: CurrentUser?,
    val error: Error?
  )

  data class CurrentUser(
    val __typename: String,
    val amazonCurrentUserFragment: AmazonCurrentUserFragment
  )

  /**
   * code is non-null and typed as the schema enum LinkTwitchAccountErrorCode.
   */
  data class Error(
    val code: LinkTwitchAccountErrorCode
  )

  /**
   * In OPERATION_DOCUMENT, each ${'$'} produces a literal dollar sign. The variable therefore
   * reaches the server as $oAuthToken instead of being read as a Kotlin string template.
   */
  companion object {
    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     * mutation LinkTwitchAccountMutation($oAuthToken: String!) {
     *   linkTwitchAccount(input: { oAuthToken: $oAuthToken }
     *   ) {
     *     currentUser {
     *       __typename
     *       ...AmazonCurrentUserFragment
     *     }
     *     error {
     *       code
     *     }
     *   }
     * }
     * fragment AmazonCurrentUserFragment on CurrentUser {
     *   id
     *   fullName
     *   isAmazonPrime
     *   isTwitchPrime
     *   primeSignupStatus
     *   mobileVerificationUrl
     * }
     */
    const val OPERATION_DOCUMENT: String = "mutation LinkTwitchAccountMutation(${'$'}oAuthToken: String!) { linkTwitchAccount(input: { oAuthToken: ${'$'}oAuthToken } ) { currentUser { __typename ...AmazonCurrentUserFragment } error { code } } }  fragment AmazonCurrentUserFragment on CurrentUser { id fullName isAmazonPrime isTwitchPrime primeSignupStatus mobileVerificationUrl }"

    const val OPERATION_ID: String = "5e777857b09fbbea0e5bc0eea6f14f05eb968ce1f5eefada733d15bf76ffdff3"

    const val OPERATION_NAME: String = "LinkTwitchAccountMutation"
  }
}
