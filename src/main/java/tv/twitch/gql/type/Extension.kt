/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object Extension.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Extension {
    companion object {
        val type: ObjectType = ObjectType(
          name = "Extension"
        )
    }
}
