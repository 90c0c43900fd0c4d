/*
 * Maps the GraphQL Float scalar to the Kotlin class kotlin.Float through a CustomScalarType
 * descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType =
        CustomScalarType("Float", "kotlin.Float")
  }
}
