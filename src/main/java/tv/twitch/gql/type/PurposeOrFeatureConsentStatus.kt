/*
 * Declares the GraphQL object type descriptor for PurposeOrFeatureConsentStatus, nothing else.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class PurposeOrFeatureConsentStatus {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "PurposeOrFeatureConsentStatus",
    )
  }
}
