/*
 * Holds the GraphQL interface type name Directory as an Apollo InterfaceType.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.InterfaceType

class Directory {
  companion object {
    val type: InterfaceType = InterfaceType("Directory")
  }
}
