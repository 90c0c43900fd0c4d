package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class Mutation {
    companion object  {
        /**
         * The root type for mutation operations; the name must match the schema.
         */
        val type = ObjectType(
            "Mutation",
        )
    }
}
// Type End
