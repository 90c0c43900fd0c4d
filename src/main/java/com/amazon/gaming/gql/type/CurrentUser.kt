/*
 * Names the CurrentUser object type that currentUser selection fields return.
 */
package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.ObjectType

class CurrentUser {
  companion object {
    val type: ObjectType = ObjectType("CurrentUser")
  }
}
