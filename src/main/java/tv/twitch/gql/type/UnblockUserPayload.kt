/*
 * Exposes the schema descriptor for the UnblockUserPayload GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UnblockUserPayload {
  companion object {
    val type: ObjectType = ObjectType(name = "UnblockUserPayload")
  }
}
