/*
 * Carries just the Apollo ObjectType descriptor named after the GraphQL object
 * MakePredictionError.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class MakePredictionError {
    companion object {
        val type: ObjectType = ObjectType(
            name = "MakePredictionError"
        )
    }
}
