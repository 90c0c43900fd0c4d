/*
 * Exposes the schema descriptor for the UnbanRequest GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UnbanRequest {
  companion object {
    val type: ObjectType = ObjectType(name = "UnbanRequest")
  }
}
