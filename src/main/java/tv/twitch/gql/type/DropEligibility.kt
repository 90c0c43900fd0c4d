/*
 * Holds the GraphQL object name DropEligibility as an Apollo ObjectType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DropEligibility {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DropEligibility",
    )
  }
}
