/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object EmoteBitsBadgeTierSummary.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EmoteBitsBadgeTierSummary {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EmoteBitsBadgeTierSummary"
        )
    }
}
