/*
 * Holds only the Apollo ObjectType descriptor for the GraphQL object MakePredictionPayload.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class MakePredictionPayload {
    companion object {
        val type: ObjectType = ObjectType(
            name = "MakePredictionPayload"
        )
    }
}
