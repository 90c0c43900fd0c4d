/*
 * Holds the schema descriptor for the GraphQL object type named GDPRVendorConsent.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class GDPRVendorConsent {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "GDPRVendorConsent"
            )
    }
}
