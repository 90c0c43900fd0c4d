/*
 * Maps the GraphQL Boolean scalar to the Kotlin class kotlin.Boolean through a CustomScalarType
 * descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
