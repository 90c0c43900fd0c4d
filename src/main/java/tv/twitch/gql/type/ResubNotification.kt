/*
 * Companion holds the Apollo ObjectType named ResubNotification; the class has no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class ResubNotification {
  public companion object {
    public val type: ObjectType = ObjectType("ResubNotification")
  }
}
