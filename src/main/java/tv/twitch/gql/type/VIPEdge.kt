/*
 * Exposes the Apollo object type descriptor for the schema type VIPEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VIPEdge {
    companion object {
        val type = ObjectType("VIPEdge")
    }
}
