/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object ExtensionInstallation.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ExtensionInstallation {
    companion object {
        val type: ObjectType = ObjectType(
          name = "ExtensionInstallation"
        )
    }
}
