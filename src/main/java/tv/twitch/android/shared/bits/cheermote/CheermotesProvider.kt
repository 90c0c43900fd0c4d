package tv.twitch.android.shared.bits.cheermote

import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.models.bits.Cheermote
import tv.twitch.android.shared.api.pub.bits.BitsApi
import tv.twitch.android.shared.api.pub.bits.GlobalCheerConfigResponse

/**
 * The cheermotes of channels and the global ones. A channel's helper is kept once fetched, so
 * screens can read it without waiting.
 */
@Singleton
class CheermotesProvider @Inject constructor(
    private val bitsApi: BitsApi
) {
    private val channelHelpers = ConcurrentHashMap<Int, CheermotesHelper>()

    /**
     * The channel's helper from an earlier fetch; null until one succeeded.
     */
    fun getCachedCheermotesHelper(channelId: Int): CheermotesHelper? = channelHelpers[channelId]

    /**
     * Fetches the channel's cheermotes, drawn with the global display config (read first), and
     * keeps the helper for getCachedCheermotesHelper.
     */
    fun fetchCheermotes(channelId: Int): Single<CheermotesResponse> =
        bitsApi.getGlobalCheerConfig()
            .flatMap { response ->
                when (response) {
                    is GlobalCheerConfigResponse.Success -> bitsApi.getCheerInfo(channelId, response.globalCheerConfig.displayConfig)
                    is GlobalCheerConfigResponse.Error -> Single.error(response.throwable)
                }
            }
            .map<CheermotesResponse> { cheerInfo ->
                val helper = CheermotesHelper.create(channelId, cheerInfo.cheermotes)
                channelHelpers[channelId] = helper
                CheermotesResponse.Success(channelId, helper)
            }
            .onErrorReturn { CheermotesResponse.Error(channelId, it) }

    /**
     * The cheermotes every channel has; fails when the global config cannot be read.
     */
    fun getGlobalCheermotes(): Single<List<Cheermote>> =
        bitsApi.getGlobalCheerConfig().map { response ->
            when (response) {
                is GlobalCheerConfigResponse.Success -> response.globalCheerConfig.cheermotes
                is GlobalCheerConfigResponse.Error -> throw response.throwable
            }
        }
}
