/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object EmoteModifier.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EmoteModifier {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EmoteModifier"
        )
    }
}
