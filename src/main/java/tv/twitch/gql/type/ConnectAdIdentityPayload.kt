/*
 * Carries no instance data, only the GraphQL object type name ConnectAdIdentityPayload as an
 * ObjectType.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ConnectAdIdentityPayload {
    companion object {
        val type: ObjectType = ObjectType("ConnectAdIdentityPayload")
    }
}
