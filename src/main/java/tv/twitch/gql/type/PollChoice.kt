/*
 * Declares the GraphQL object type name "PollChoice" for Apollo type references.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class PollChoice {
    companion object {
        val type = ObjectType("PollChoice")
    }
}
