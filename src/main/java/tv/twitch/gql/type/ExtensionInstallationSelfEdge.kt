/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object ExtensionInstallationSelfEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ExtensionInstallationSelfEdge {
    companion object {
        val type: ObjectType = ObjectType(
          name = "ExtensionInstallationSelfEdge"
        )
    }
}
