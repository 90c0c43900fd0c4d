/*
 * Describes, as a flat list of Apollo compiled fields, the six scalar and enum fields read from a
 * current-user object. The query and the link mutation both place this one list inside a fragment
 * on CurrentUser, so a change here changes what both requests fetch.
 */
package com.amazon.gaming.gql.fragment.selections

import com.amazon.gaming.gql.type.GraphQLBoolean
import com.amazon.gaming.gql.type.GraphQLID
import com.amazon.gaming.gql.type.GraphQLString
import com.amazon.gaming.gql.type.PrimeSignupStatus
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object AmazonCurrentUserFragmentSelections {
  /**
   * Only id, fullName and mobileVerificationUrl may come back null; the two Boolean flags and
   * primeSignupStatus are wrapped in notNull.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "fullName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isAmazonPrime",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isTwitchPrime",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "primeSignupStatus",
      type = PrimeSignupStatus.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "mobileVerificationUrl",
      type = GraphQLString.type
    )
    .build()
  )
}
