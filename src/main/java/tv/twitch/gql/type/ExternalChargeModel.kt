/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object ExternalChargeModel.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ExternalChargeModel {
    companion object {
        val type: ObjectType = ObjectType(
          name = "ExternalChargeModel"
        )
    }
}
