/*
 * Exposes the RedeemCommunityPointsCustomRewardError schema object type through one companion
 * value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RedeemCommunityPointsCustomRewardError {
  companion object {
    val type: ObjectType = ObjectType("RedeemCommunityPointsCustomRewardError")
  }
}
