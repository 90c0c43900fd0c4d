/*
 * Builds the selection tree that reads the current user: a nullable currentUser root field whose
 * sub-selection holds __typename and the shared current-user fragment fields.
 */
package com.amazon.gaming.gql.selections

import com.amazon.gaming.gql.fragment.selections.AmazonCurrentUserFragmentSelections
import com.amazon.gaming.gql.type.CurrentUser
import com.amazon.gaming.gql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object AmazonCurrentUserQuerySelections {
  /**
   * __typename is non-null and comes first; the fragment's fields apply when it matches the
   * CurrentUser type condition, which is also the only listed possible type.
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

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = CurrentUser.type
    )
    .selections(currentUser)
    .build()
  )
}
