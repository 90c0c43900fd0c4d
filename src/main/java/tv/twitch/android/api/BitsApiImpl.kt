/*
 * Implements BitsApi by sending most reads (channel cheer settings, the bits product catalog, the
 * balance, cheer info and the global cheer config) and the cheer send as GraphQL queries or a
 * mutation, each paired with a lambda that hands the response to one of the injected parsers.
 * Spending bits is the only call that goes through a REST endpoint, built from the injected
 * Retrofit instance. Failures of that REST call pass through spendBitsError before subscribers see
 * them. The shared Gson reads both the error wrapper and the JSON inside its message.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tv.twitch.android.api.parsers.BitsBalanceModelParser
import tv.twitch.android.api.parsers.BitsProductsParser
import tv.twitch.android.api.parsers.ChannelBitsInfoModelParser
import tv.twitch.android.api.parsers.CheerInfoModelParser
import tv.twitch.android.api.parsers.SendCheerParser
import tv.twitch.android.models.bits.BitsBalanceModel
import tv.twitch.android.models.bits.BitsCatalogResponse
import tv.twitch.android.models.bits.BitsEventAutoModFailedException
import tv.twitch.android.models.bits.BitsEventErrorResponse
import tv.twitch.android.models.bits.ChannelBitsInfoModel
import tv.twitch.android.models.bits.CheerInfoModel
import tv.twitch.android.models.bits.CheermoteDisplayConfig
import tv.twitch.android.models.bits.SendCheerResponse
import tv.twitch.android.models.bits.SpendBitsRequestModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.shared.api.pub.bits.BitsApi
import tv.twitch.android.shared.api.pub.bits.GlobalCheerConfigResponse
import tv.twitch.gql.BitsBalanceInChannelQuery
import tv.twitch.gql.BitsProductsQuery
import tv.twitch.gql.ChannelCheerSettingsQuery
import tv.twitch.gql.CheerInfoQuery
import tv.twitch.gql.GlobalCheerConfigQuery
import tv.twitch.gql.SendCheerMutation
import tv.twitch.gql.type.SendCheerInput

class BitsApiImpl @Inject constructor(
    @Named("KrakenRetrofit") retrofit: Retrofit,
    private val gson: Gson,
    private val gqlService: GraphQlService,
    private val cheerInfoModelParser: CheerInfoModelParser,
    private val bitsProductsParser: BitsProductsParser,
    private val bitsBalanceModelParser: BitsBalanceModelParser,
    private val channelBitsInfoModelParser: ChannelBitsInfoModelParser,
    private val sendCheerParser: SendCheerParser
) : BitsApi {

    /**
     * Returns a Completable, so callers learn only success or failure. The channel id goes into
     * the path, the two flags go into the query string and the request model goes into the body.
     */
    private interface BitsService {
        @Headers("Accept: application/vnd.twitchtv.v5+json")
        @POST("v5/channels/{channelId}/bits/events")
        fun spendBits(
            @Path("channelId") channelId: Int,
            @Query("is_auto_mod_enabled") isAutoModEnabled: Boolean,
            @Query("should_cheer_anyway") shouldCheerAnyway: Boolean,
            @Body model: SpendBitsRequestModel
        ): Completable
    }

    /**
     * Created once per instance from the Retrofit passed to the constructor, and reused for every
     * spendBits call.
     */
    private val service: BitsService = retrofit.create(BitsService::class.java)

    override fun getChannelBitsInfo(channelId: Int): Single<ChannelBitsInfoModel> {
        return gqlService.singleForQuery(
            ChannelCheerSettingsQuery(channelId.toString()),
            { response -> channelBitsInfoModelParser.parseChannelBitsInfoModel(response) },
            true
        )
    }

    /**
     * The experiment flag is given to both the query and the parser, so the products requested and
     * the way they are parsed stay in step.
     */
    override fun getBitsBundleCatalog(isInChevronExperiment: Boolean): Single<BitsCatalogResponse> {
        return gqlService.singleForQuery(
            BitsProductsQuery(isInChevronExperiment),
            { response -> bitsProductsParser.parseBitsProducts(response, isInChevronExperiment) },
            true
        )
    }

    override fun getBitsBalance(channelId: Int): Single<BitsBalanceModel> {
        return gqlService.singleForQuery(
            BitsBalanceInChannelQuery(channelId.toString()),
            { response -> bitsBalanceModelParser.parseBitsBalanceModel(response) },
            true
        )
    }

    override fun spendBits(
        channelId: Int,
        shouldCheerAnyway: Boolean,
        model: SpendBitsRequestModel
    ): Completable {
        // is_auto_mod_enabled is always sent as true. onErrorResumeNext replaces any failure with
        // the Completable from spendBitsError, so subscribers get either the AutoMod exception or
        // the original error.
        return service.spendBits(channelId, true, shouldCheerAnyway, model).onErrorResumeNext { e ->
            spendBitsError(e)
        }
    }

    private fun spendBitsError(e: Throwable): Completable {
        // Only an HttpException carries an HTTP response to parse. Any other failure leaves the
        // wrapper null, which skips the 422 branch and re-emits e unchanged.
        val errorResponseWrapper = if (e is HttpException) {
            ErrorResponse.create(e.response(), gson)
        } else {
            null
        }
        val serviceErrorResponse = errorResponseWrapper?.serviceErrorResponse
        // A 422 carries the bits event error as JSON in the message
        if (serviceErrorResponse?.status == 422) {
            // The message text is decoded as a BitsEventErrorResponse. For example, a 422 whose
            // message holds that JSON ends as BitsEventAutoModFailedException, while a 500 falls
            // through to the original error.
            val response = gson.fromJson(serviceErrorResponse.message, BitsEventErrorResponse::class.java)
            return Completable.error(BitsEventAutoModFailedException.from(response))
        }
        return Completable.error(e)
    }

    override fun sendCheer(channelId: Int, bitsMessage: String, bits: Int): Single<SendCheerResponse> {
        // A fresh random UUID is made on each call, so two sends with the same channel, message
        // and amount still carry different ids.
        val nonce = UUID.randomUUID().toString()
        val sendCheerInput = SendCheerInput(
            id = nonce,
            content = bitsMessage,
            targetID = channelId.toString(),
            bits = bits
        )
        val mutation = SendCheerMutation(sendCheerInput)
        // Unlike the queries in this class, no third argument is passed here.
        return gqlService.singleForMutation(mutation,
            { response -> sendCheerParser.parseSendCheerResponse(response) })
    }

    override fun getCheerInfo(channelId: Int, cheermoteDisplayConfig: CheermoteDisplayConfig): Single<CheerInfoModel> {
        // The channel id is wrapped in Optional.Present to mark the query variable as supplied.
        // The parser's result is then wrapped in a CheerInfoModel.
        return gqlService.singleForQuery(
            CheerInfoQuery(Optional.Present(channelId.toString())),
            { response ->
                CheerInfoModel(cheerInfoModelParser.parseCheerInfoModel(response, cheermoteDisplayConfig))
            })
    }

    /**
     * Takes no channel and reuses the cheer-info parser for its global variant.
     */
    override fun getGlobalCheerConfig(): Single<GlobalCheerConfigResponse> {
        return gqlService.singleForQuery(
                GlobalCheerConfigQuery(),
                { response -> cheerInfoModelParser.parseGlobalCheerConfig(response) }
        )
    }
}
