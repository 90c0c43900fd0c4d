/*
 * Names the Mutation object type of the schema.
 */
package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType("Mutation")
  }
}
