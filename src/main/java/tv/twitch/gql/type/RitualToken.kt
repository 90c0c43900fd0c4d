/*
 * Gives Apollo code the ObjectType named RitualToken through a fieldless companion.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class RitualToken {
  public companion object {
    public val type: ObjectType = ObjectType("RitualToken")
  }
}
