/*
 * Companion holds the Apollo ObjectType named RevokeVIPError; instances carry no data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class RevokeVIPError {
  public companion object {
    public val type: ObjectType = ObjectType("RevokeVIPError")
  }
}
