/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object FeaturedStream.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FeaturedStream {
    companion object {
        val type: ObjectType = ObjectType(
          name = "FeaturedStream"
        )
    }
}
