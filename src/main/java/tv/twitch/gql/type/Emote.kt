/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object Emote.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Emote {
    companion object {
        val type: ObjectType = ObjectType(
          name = "Emote"
        )
    }
}
