/*
 * Requires userID; the purchase list is Optional, so absent differs from explicit null.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

public data class RevokeUnacknowledgedPurchasesInput(
  public val unacknowledgedPurchases: Optional<List<UnacknowledgedPurchase>?>,
  public val userID: String,
)
