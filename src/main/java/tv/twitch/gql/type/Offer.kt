package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class Offer {
    companion object  {
        /**
         * The name string must equal the schema's type name exactly.
         */
        val type = ObjectType(
            "Offer",
        )
    }
}
// Type End
