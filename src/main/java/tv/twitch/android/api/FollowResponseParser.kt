/*
 * Translates the generated GraphQL follow-user error codes one-to-one into the app model's
 * FollowUserErrorCode, for use by FollowApi.followChannel.
 */
package tv.twitch.android.api

import javax.inject.Inject
import tv.twitch.android.models.FollowUserErrorCode

class FollowResponseParser @Inject constructor() {
    fun mapFollowUserError(error: tv.twitch.gql.type.FollowUserErrorCode): FollowUserErrorCode = when (error) {
        tv.twitch.gql.type.FollowUserErrorCode.FORBIDDEN -> FollowUserErrorCode.FORBIDDEN
        tv.twitch.gql.type.FollowUserErrorCode.TOO_MANY_FOLLOWS -> FollowUserErrorCode.TOO_MANY_FOLLOWS
        // UNKNOWN__ is Apollo's catch-all for codes the client schema does not list, and it maps
        // to UNKNOWN.
        tv.twitch.gql.type.FollowUserErrorCode.UNKNOWN__ -> FollowUserErrorCode.UNKNOWN
    }
}
