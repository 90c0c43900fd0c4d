/*
 * Holds the GraphQL object name DropBenefitEdge as an Apollo ObjectType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DropBenefitEdge {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DropBenefitEdge",
    )
  }
}
