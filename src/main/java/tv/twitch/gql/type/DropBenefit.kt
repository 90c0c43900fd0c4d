/*
 * Holds the GraphQL object name DropBenefit as an Apollo ObjectType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DropBenefit {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DropBenefit",
    )
  }
}
