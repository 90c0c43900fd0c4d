/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object ExternalChargeModelSelfEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ExternalChargeModelSelfEdge {
    companion object {
        val type: ObjectType = ObjectType(
          name = "ExternalChargeModelSelfEdge"
        )
    }
}
