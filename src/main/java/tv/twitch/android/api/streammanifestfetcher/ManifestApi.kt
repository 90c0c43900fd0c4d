/*
 * Playback takes two steps. getStreamAccessToken or getVodAccessToken fetches a token through
 * GraphQlService, then getStreamManifest or getVodManifest calls the Retrofit UsherService with
 * that token and its signature. Both manifest calls run the blocking Retrofit call inside
 * Single.fromCallable, so it runs on whatever scheduler subscribes. Both share fetchManifest,
 * which turns network, HTTP and empty-body failures into a ManifestResponse.Error emitted as a
 * normal value. Only the stream path reports timings to FmpTracker.
 */
package tv.twitch.android.api.streammanifestfetcher

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import tv.twitch.android.models.AccessTokenResponse
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.ManifestProperties
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.manifest.fetcher.pub.IManifestApi
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.gql.StreamAccessTokenQuery
import tv.twitch.gql.VodAccessTokenQuery
import tv.twitch.gql.type.PlaybackAccessTokenParams

/**
 * Playback starts here: an access token for the stream or VOD comes from GraphQL, then the HLS
 * master playlist comes from the video server with that token, and is parsed into a manifest.
 */
class ManifestApi @Inject constructor(
    private val extm3uParser: extm3uParser,
    private val gqlService: GraphQlService,
    private val gqlParser: VideoAccessTokenParserImpl,
    @Named("UsherRetrofit") usherRetrofit: Retrofit,
    private val fmpTracker: FmpTracker
) : IManifestApi {

    /**
     * Created once per instance from the injected Retrofit, whose base URL the paths below are
     * resolved against.
     */
    private val usherService: UsherService = usherRetrofit.create(UsherService::class.java)

    interface UsherService {
        // The channel name fills the path. The query string comes from createManifestParams.
        @GET("api/channel/hls/{channelName}.m3u8")
        fun getStreamManifest(
            @Path("channelName") channelName: String,
            @QueryMap params: Map<String, String>
        ): Call<ResponseBody>

        @GET("vod/{vodId}.m3u8")
        fun getVodManifest(
            @Path("vodId") vodId: String,
            @QueryMap params: Map<String, String>
        ): Call<ResponseBody>
    }

    /**
     * Stream and VOD token requests share the same platform and player-type params, and are parsed
     * by the matching VideoAccessTokenParserImpl method.
     */
    override fun getStreamAccessToken(channelName: String, playerType: VideoRequestPlayerType): Single<AccessTokenResponse> =
        gqlService.singleForQuery(
            StreamAccessTokenQuery(channelName = channelName, params = createTokenParams(playerType)),
            gqlParser::parseStreamAccessTokenResponse,
            networkFirst = true
        )

    override fun getVodAccessToken(vodId: String, playerType: VideoRequestPlayerType): Single<AccessTokenResponse> =
        gqlService.singleForQuery(
            VodAccessTokenQuery(vodId = vodId, params = createTokenParams(playerType)),
            gqlParser::parseVodAccessTokenResponse,
            networkFirst = true
        )

    /**
     * The stream's master playlist for the given token and signature. Autoplay requests are
     * checked more strictly: an empty playlist is an error.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun getStreamManifest(
        channelName: String,
        accessToken: AccessTokenResponse,
        token: String?,
        sig: String,
        isAutoplay: Boolean,
        manifestProperties: ManifestProperties
    ): Single<ManifestResponse> {
        // One tracking ID, derived from the channel name, ties the timer start to its stop.
        val trackingId = FmpTrackingId.fromChannelName(channelName)
        return Single.fromCallable {
            fetchManifest(usherService.getStreamManifest(channelName, createManifestParams(token, sig, manifestProperties)), accessToken, isAutoplay)
        }
            .doOnSubscribe { fmpTracker.startStreamManifestFetchTimer(trackingId) }
            .doOnSuccess {
                // The timer starts on subscribe. A Success response records RESULT_FETCH_SUCCESS,
                // and an Error response, still a normal emission, records RESULT_ERROR.
                fmpTracker.stopStreamManifestFetchTimer(
                    trackingId,
                    if (it is ManifestResponse.Success) FmpTracker.RESULT_FETCH_SUCCESS else FmpTracker.RESULT_ERROR
                )
            }
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun getVodManifest(
        vodId: String,
        accessToken: AccessTokenResponse,
        token: String?,
        sig: String,
        manifestProperties: ManifestProperties
    ): Single<ManifestResponse> =
        Single.fromCallable {
            // VOD requests pass false, so a non-blank playlist that parses to null still succeeds.
            fetchManifest(usherService.getVodManifest(vodId, createManifestParams(token, sig, manifestProperties)), accessToken, false)
        }

    private fun fetchManifest(call: Call<ResponseBody>, accessToken: AccessTokenResponse, emptyIsError: Boolean): ManifestResponse {
        val response = try {
            // execute() blocks the subscribing thread. An IOException here, such as no connection,
            // gives NETWORK_ERROR.
            call.execute()
        } catch (e: IOException) {
            return ManifestResponse.Error(ManifestError.NETWORK_ERROR)
        }
        val rawManifest = try {
            if (!response.isSuccessful) {
                // A non-2xx reply is classified from its error body, not treated as a network
                // error.
                return ManifestResponse.Error(parseError(response.errorBody()?.string()))
            }
            // Reading the body can also throw an IOException, giving NETWORK_ERROR. A null body
            // gives NULL_MANIFEST.
            response.body()?.string()
        } catch (e: IOException) {
            return ManifestResponse.Error(ManifestError.NETWORK_ERROR)
        } ?: return ManifestResponse.Error(ManifestError.NULL_MANIFEST)
        // Parsing runs before the blank check, and its result may be null.
        val manifest = extm3uParser.parse(rawManifest)
        // A blank body is always MANIFEST_EMPTY. A non-blank body that parses to null is an error
        // only for autoplay streams; otherwise it becomes a Success with a null manifest.
        if (rawManifest.isBlank() || (emptyIsError && manifest == null)) {
            return ManifestResponse.Error(ManifestError.MANIFEST_EMPTY)
        }
        return ManifestResponse.Success(
            ManifestModel(call.request().url.toString(), manifest, accessToken, rawManifest)
        )
    }

    /**
     * The video server answers a refused request with a JSON list (or object) carrying an
     * "error_code"; codes the app does not know are UNKNOWN.
     */
    private fun parseError(body: String?): ManifestError {
        body ?: return ManifestError.UNKNOWN
        val code = try {
            val trimmed = body.trim()
            // An array yields its first object, as in [{"error_code":"..."}]. Malformed JSON or an
            // empty array throws a JSONException, which becomes a null code.
            val error = if (trimmed.startsWith("[")) JSONArray(trimmed).getJSONObject(0) else JSONObject(trimmed)
            error.optString("error_code")
        } catch (e: JSONException) {
            null
        }
        // The code is matched against each ManifestError's value, and a null or unmatched code
        // gives UNKNOWN.
        return ManifestError.values().firstOrNull { it.value == code } ?: ManifestError.UNKNOWN
    }

    /**
     * The player backend is left absent, so it is not sent with the token request.
     */
    private fun createTokenParams(playerType: VideoRequestPlayerType) = PlaybackAccessTokenParams(
        platform = PLATFORM,
        playerType = playerType.toString(),
        playerBackend = Optional.Absent
    )

    private fun createManifestParams(token: String?, sig: String, properties: ManifestProperties): Map<String, String> {
        // linkedMapOf keeps insertion order, so the query parameters go out in this order. A null
        // token is sent as an empty string, and audio-only and frame-rate are always requested.
        val params = linkedMapOf(
            "token" to token.orEmpty(),
            "sig" to sig,
            "allow_source" to properties.includeSourceQuality.toString(),
            "allow_audio_only" to "true",
            "playlist_include_framerate" to "true",
            "player_backend" to properties.playerImplementation.toString(),
            "platform" to PLATFORM
        )
        // Each optional parameter is added only when set, and then after the fixed ones.
        properties.cdmValue?.let { params["cdm"] = it }
        properties.playSessionId?.let { params["play_session_id"] = it }
        properties.raidId?.let { params["raid_id"] = it }
        return params
    }

    private companion object {
        /**
         * Sent both as the token platform and as the manifest's platform parameter.
         */
        const val PLATFORM = "android"
    }
}
