/*
 * Builds the selection tree for the linkTwitchAccount mutation. The root field takes one argument,
 * input, an object whose oAuthToken entry is bound to the oAuthToken operation variable. The
 * payload selects a nullable currentUser, read through the same __typename-plus-fragment shape as
 * the current-user query, and a nullable error object. The private lists are declared before root
 * because object properties initialise top to bottom and root refers to them.
 */
package com.amazon.gaming.gql.selections

import com.amazon.gaming.gql.fragment.selections.AmazonCurrentUserFragmentSelections
import com.amazon.gaming.gql.type.CurrentUser
import com.amazon.gaming.gql.type.GraphQLString
import com.amazon.gaming.gql.type.LinkTwitchAccountError
import com.amazon.gaming.gql.type.LinkTwitchAccountErrorCode
import com.amazon.gaming.gql.type.LinkTwitchAccountPayload
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object LinkTwitchAccountMutationSelections {
  /**
   * Same layout as the current-user query's sub-selection, reusing the shared fragment field list.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CurrentUser",
      possibleTypes = listOf(
      "CurrentUser"
      )
    )
    .selections(AmazonCurrentUserFragmentSelections.root)
    .build()
  )

  /**
   * Only the non-null code is fetched from the error object.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = LinkTwitchAccountErrorCode.type.notNull()
    )
    .build()
  )

  /**
   * Both fields are nullable, so a payload can hold a refreshed user, an error, both or neither.
   */
  private val linkTwitchAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = CurrentUser.type
    )
    .selections(currentUser)
    .build(),
    CompiledField.Builder(
      name = "error",
      type = LinkTwitchAccountError.type
    )
    .selections(error)
    .build()
  )

  /**
   * CompiledVariable holds only the variable name; the token value is taken from the operation's
   * variables when the mutation runs.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "linkTwitchAccount",
      type = LinkTwitchAccountPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = mapOf<String, Any>(
            "oAuthToken" to CompiledVariable("oAuthToken")
          )
      )
    ))
    .selections(linkTwitchAccount)
    .build()
  )
}
