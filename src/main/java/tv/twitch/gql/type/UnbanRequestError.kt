/*
 * Exposes the schema descriptor for the UnbanRequestError GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UnbanRequestError {
  companion object {
    val type: ObjectType = ObjectType(name = "UnbanRequestError")
  }
}
