/*
 * Declares the VendorConsent union whose possible members are the CCPA, GDPR and ROW vendor
 * consent object types.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class VendorConsent {
    companion object {
        val type = UnionType(
                "VendorConsent",
                CCPAVendorConsent.type,
                GDPRVendorConsent.type,
                ROWVendorConsent.type
                )
    }
}
