/*
 * Declares only the GraphQL object type descriptor for Radio, without fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Radio {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "Radio",
    )
  }
}
