/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object EpisodeDetails.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EpisodeDetails {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EpisodeDetails"
        )
    }
}
