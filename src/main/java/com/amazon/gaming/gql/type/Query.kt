package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Names the Query object type of the schema.
 */
class Query {
  companion object {
    val type: ObjectType = ObjectType("Query")
  }
}
