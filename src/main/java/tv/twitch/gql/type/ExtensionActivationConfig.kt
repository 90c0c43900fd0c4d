/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object ExtensionActivationConfig.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ExtensionActivationConfig {
    companion object {
        val type: ObjectType = ObjectType(
          name = "ExtensionActivationConfig"
        )
    }
}
