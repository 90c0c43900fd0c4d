package tv.twitch.android.shared.bits

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.bits.BitsBalanceModel
import tv.twitch.android.models.bits.ChannelBitsInfoModel
import tv.twitch.android.shared.api.pub.bits.BitsApi

/**
 * The viewer's Bits balance in a channel and the channel's cheering rules, read together.
 */
class BitsInfoProvider @Inject constructor(
    private val bitsApi: BitsApi,
    private val twitchAccountManager: TwitchAccountManager
) {
    /**
     * A logged-out viewer holds no Bits: the balance is not asked for and is empty.
     */
    fun fetchBitsInfo(channelId: Int): Single<Pair<BitsBalanceModel, ChannelBitsInfoModel>> {
        val balance = if (twitchAccountManager.isLoggedIn) {
            bitsApi.getBitsBalance(channelId)
        } else {
            Single.just(BitsBalanceModel(0, 0, 0f, null, null))
        }
        return Single.zip(balance, bitsApi.getChannelBitsInfo(channelId)) { balanceModel, infoModel -> balanceModel to infoModel }
    }
}
