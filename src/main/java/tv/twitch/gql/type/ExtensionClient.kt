/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object ExtensionClient.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ExtensionClient {
    companion object {
        val type: ObjectType = ObjectType(
          name = "ExtensionClient"
        )
    }
}
