/*
 * Groups the Bits calls: sending cheers, reading balances and catalogs, fetching cheer and channel
 * info, and spending Bits. Every call returns a one-shot RxJava Single except spendBits, which is
 * a Completable that only signals success or an error.
 */
package tv.twitch.android.shared.api.pub.bits

import io.reactivex.Completable
import io.reactivex.Single
import tv.twitch.android.models.bits.BitsBalanceModel
import tv.twitch.android.models.bits.BitsCatalogResponse
import tv.twitch.android.models.bits.ChannelBitsInfoModel
import tv.twitch.android.models.bits.CheerInfoModel
import tv.twitch.android.models.bits.CheermoteDisplayConfig
import tv.twitch.android.models.bits.SendCheerResponse
import tv.twitch.android.models.bits.SpendBitsRequestModel

interface BitsApi {
    fun sendCheer(channelId: Int, message: String, bitsAmount: Int): Single<SendCheerResponse>

    fun getBitsBalance(channelId: Int): Single<BitsBalanceModel>

    fun getBitsBundleCatalog(isPrime: Boolean): Single<BitsCatalogResponse>

    fun getCheerInfo(channelId: Int, cheermoteDisplayConfig: CheermoteDisplayConfig): Single<CheerInfoModel>

    fun getChannelBitsInfo(channelId: Int): Single<ChannelBitsInfoModel>

    /**
     * Signals completion with no value, so callers learn only whether the spend went through.
     */
    fun spendBits(
        channelId: Int,
        platformTypeHeaderValue: Boolean,
        spendBitsRequestModel: SpendBitsRequestModel
    ): Completable

    /**
     * The response type lets a failure arrive as an Error value inside a successful Single.
     */
    fun getGlobalCheerConfig(): Single<GlobalCheerConfigResponse>
}
