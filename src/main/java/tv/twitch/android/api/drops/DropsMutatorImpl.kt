package tv.twitch.android.api.drops

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.DropsApi
import tv.twitch.android.shared.api.pub.drops.DropItemChange
import tv.twitch.android.shared.api.pub.drops.DropsDataTranslateUtil
import tv.twitch.android.shared.api.pub.drops.DropsMutator
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.ClaimDropRewardsMutation

class DropsMutatorImpl @Inject constructor(private val dropsApi: DropsApi) : DropsMutator {
    override fun claimDrop(dropInstanceId: String): Single<DropItemChange> {
        return dropsApi.claimDrop(dropInstanceId).map { this.translateClaimDropRewards(it) }
    }

    private fun translateClaimDropRewards(claimDropRewards: ClaimDropRewardsMutation.ClaimDropRewards): DropItemChange {
        // The translation needs all five values (a missing one fails the claim, as Rx fails on a null
        // map result). dropType supplies both the drop object id and the campaign id, and the status
        // is mapped through fromGql.
        return NullableUtils.ifNotNull(claimDropRewards.dropType?.id,
                claimDropRewards.dropInstanceID,
                claimDropRewards.status?.fromGql(),
                claimDropRewards.isUserAccountConnected,
                claimDropRewards.dropType?.campaign?.id){
            dropObjectId, dropInstanceId, eligibilityStatus, isUserConnected, campaignId ->
                DropsDataTranslateUtil.translateClaimStatus(dropObjectId, dropInstanceId, eligibilityStatus, isUserConnected, campaignId)
        }!!
    }
}
