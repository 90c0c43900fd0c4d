/*
 * Declares the Apollo ObjectType for AccountConnectionSet, exposed through the companion's type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class AccountConnectionSet {
  public companion object {
    public val type: ObjectType = ObjectType("AccountConnectionSet")
  }
}
