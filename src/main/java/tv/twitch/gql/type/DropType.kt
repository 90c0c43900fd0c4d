/*
 * Holds the Apollo InterfaceType descriptor for the GraphQL interface DropType.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.InterfaceType

class DropType {
    companion object {
        val type: InterfaceType = InterfaceType(
          name = "DropType"
        )
    }
}
