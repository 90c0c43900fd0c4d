/*
 * Maps the GraphQL Float scalar name to the Kotlin type kotlin.Float.
 */
package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
