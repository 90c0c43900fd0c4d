/*
 * Provides the static GraphQL object type descriptor for the root Query.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "Query",
    )
  }
}
