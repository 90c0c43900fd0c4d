/*
 * Sends one-way S2S pings over Retrofit: a NielsenS2SPing and the opt-out flag are mapped onto the
 * query parameters of a single GET call. The call is enqueued with a callback that ignores the
 * result, so callers never see a response or an error.
 */
package tv.twitch.android.shared.nielsen

import javax.inject.Inject
import javax.inject.Named
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import tv.twitch.android.network.retrofit.NoOpCallback

/**
 * API class that fires Nielsen S2S pings
 */
class NielsenS2SApi @Inject constructor(@Named("KrakenRetrofit") retrofit: Retrofit) {
    private interface NielsenS2SService {
        @GET("https://www.example.com")
        fun firePing(
            @Query("sessionid") sessionId: String,
            @Query("streamid") streamId: String,
            @Query("pingtype") pingType: Int,
            @Query("createtm") createTm: Long,
            @Query("devid") devId: String?,
            @Query("uoo") optedOut: Int,
            @Query("product") product: String
        ): Call<Void>
    }

    /**
     * Retrofit builds the implementation from the annotated interface once per instance, and every
     * ping reuses it.
     */
    private val service: NielsenS2SService = retrofit.create(NielsenS2SService::class.java)

    fun ping(ping: NielsenS2SPing, optedOutOfNielsenTracking: Boolean) {
        // pingType is sent as its integer and the opt-out flag as 1 or 0. Retrofit leaves out a
        // query parameter whose value is null, so a null adIdentifier omits devid. enqueue runs
        // the request asynchronously, so this returns at once.
        service.firePing(ping.sessionId, ping.streamId, ping.pingType.value, ping.timestamp,
            ping.adIdentifier, if (optedOutOfNielsenTracking) 1 else 0, ping.product).enqueue(NoOpCallback())
    }

    /**
     * Only the numeric value reaches the request: StartSession sends 1 and EndSession sends 3.
     */
    enum class PingType(val value: Int) {
        StartSession(1),
        EndSession(3)
    }

    data class NielsenS2SPing(val sessionId: String,
                              val streamId: String,
                              val pingType: PingType,
                              val timestamp: Long,
                              val adIdentifier: String?,
                              val product: String) {
    }
}
