/*
 * Declares four reactive operations on ritual tokens identified by an integer ID: listing,
 * requesting, redeeming and dismissing. Each call emits one typed response object through a
 * Single.
 */
package tv.twitch.android.shared.api.pub.rituals

import io.reactivex.Single
import tv.twitch.android.models.rituals.DismissRitualTokenResponse
import tv.twitch.android.models.rituals.ListRitualTokensResponse
import tv.twitch.android.models.rituals.RedeemRitualTokenResponse
import tv.twitch.android.models.rituals.RequestRitualTokenResponse
import tv.twitch.android.models.rituals.RitualTokenModel

interface RitualsApi {
    fun dismissRitualToken(
        ritualTokenID: Int,
        ritualTokenType: RitualTokenModel.RitualTokenType
    ): Single<DismissRitualTokenResponse>

    fun listRitualTokens(ritualTokenID: Int): Single<ListRitualTokensResponse>

    /**
     * Redeeming is the only call that takes a handle string in addition to the token ID and type,
     * while listing needs the ID alone.
     */
    fun redeemRitualToken(
        ritualTokenID: Int,
        ritualTokenType: RitualTokenModel.RitualTokenType,
        handle: String
    ): Single<RedeemRitualTokenResponse>

    fun requestRitualToken(
        ritualTokenID: Int,
        ritualTokenType: RitualTokenModel.RitualTokenType
    ): Single<RequestRitualTokenResponse>
}
