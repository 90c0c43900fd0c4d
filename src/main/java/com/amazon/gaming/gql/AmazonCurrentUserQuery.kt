/*
 * Defines an Apollo GraphQL query that takes no variables and fetches the current user. adapter()
 * parses the JSON reply into Data, whose currentUser carries the returned type name and the fields
 * selected by AmazonCurrentUserFragment. rootField() binds the reply's root to the schema's Query
 * type and the generated selections. document(), id() and name() return the fixed strings kept in
 * the companion object.
 */
package com.amazon.gaming.gql

import com.amazon.gaming.gql.adapter.AmazonCurrentUserQuery_ResponseAdapter
import com.amazon.gaming.gql.fragment.AmazonCurrentUserFragment
import com.amazon.gaming.gql.selections.AmazonCurrentUserQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class AmazonCurrentUserQuery : Query<AmazonCurrentUserQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = AmazonCurrentUserQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query, so parsing starts from the top-level
   * selections listed in AmazonCurrentUserQuerySelections.root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.amazon.gaming.gql.type.Query.type
  ).selections(AmazonCurrentUserQuerySelections.root)
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The operation declares no variables, so nothing is written and the writer is left as it was.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * currentUser is nullable, so a reply whose currentUser is null parses to Data(null).
   */
  data class Data(
    val currentUser: CurrentUser?
  ) : Query.Data

  /**
   * Holds the concrete type name sent by the server together with the fields read through
   * AmazonCurrentUserFragment.
   */
  data class CurrentUser(
    val __typename: String,
    val amazonCurrentUserFragment: AmazonCurrentUserFragment
  )

  companion object {
    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     * query AmazonCurrentUserQuery {
     *   currentUser {
     *     __typename
     *     ...AmazonCurrentUserFragment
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
    const val OPERATION_DOCUMENT: String = "query AmazonCurrentUserQuery { currentUser { __typename ...AmazonCurrentUserFragment } }  fragment AmazonCurrentUserFragment on CurrentUser { id fullName isAmazonPrime isTwitchPrime primeSignupStatus mobileVerificationUrl }"

    const val OPERATION_ID: String = "32936e36327034e1fbd302c619e18535cc70aaf79dabd49abd2ac536f6875b07"

    const val OPERATION_NAME: String = "AmazonCurrentUserQuery"
  }
}
