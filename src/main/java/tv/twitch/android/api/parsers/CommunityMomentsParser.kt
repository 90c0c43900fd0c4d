/*
 * Wraps the id of a claimed community moment in a model, falling back to an empty string when the
 * claim or moment is missing.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.CommunityMomentModel
import tv.twitch.gql.ClaimMomentMutation

class CommunityMomentsParser @Inject constructor() {

    fun parseCommunityMomentClaimResponse(data: ClaimMomentMutation.Data) : CommunityMomentModel {
        return CommunityMomentModel(
            id = data.claimCommunityMoment?.moment?.id ?: ""
        )
    }
}
