/*
 * Exposes the schema descriptor for the UnacknowledgedPurchaseOutput GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UnacknowledgedPurchaseOutput {
  companion object {
    val type: ObjectType = ObjectType(name = "UnacknowledgedPurchaseOutput")
  }
}
