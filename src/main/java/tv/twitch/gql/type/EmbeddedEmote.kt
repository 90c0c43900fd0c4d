/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object EmbeddedEmote.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EmbeddedEmote {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EmbeddedEmote"
        )
    }
}
