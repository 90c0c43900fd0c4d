/*
 * Holds the Apollo ObjectType descriptor naming the GraphQL object
 * EmoteBitsBadgeTierSummarySelfEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EmoteBitsBadgeTierSummarySelfEdge {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EmoteBitsBadgeTierSummarySelfEdge"
        )
    }
}
