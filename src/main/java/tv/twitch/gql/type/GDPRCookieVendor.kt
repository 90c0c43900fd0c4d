/*
 * Declares the schema descriptor for the GraphQL union GDPRCookieVendor, covering
 * NonTCFCookieVendor and TCFCookieVendor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class GDPRCookieVendor {
    companion object {
        val type: UnionType =
            UnionType(
                name = "GDPRCookieVendor",
                NonTCFCookieVendor.type,
                TCFCookieVendor.type
            )
    }
}
