/*
 * Exposes an Apollo ObjectType for the ResourceRestrictionExemption GraphQL type, without fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class ResourceRestrictionExemption {
  public companion object {
    public val type: ObjectType = ObjectType("ResourceRestrictionExemption")
  }
}
