/*
 * Exposes the Apollo ObjectType descriptor OfferListing, declaring no implemented interfaces.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class OfferListing {
    companion object  {
        val type = ObjectType(
            "OfferListing",
        )
    }
}
// Type End
