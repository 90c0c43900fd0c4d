/*
 * Holds the GraphQL object type name DateToken for Apollo-generated code.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DateToken {
  companion object {
    val type: ObjectType = ObjectType("DateToken")
  }
}
