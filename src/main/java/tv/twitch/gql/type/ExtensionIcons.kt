/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object ExtensionIcons.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ExtensionIcons {
    companion object {
        val type: ObjectType = ObjectType(
          name = "ExtensionIcons"
        )
    }
}
