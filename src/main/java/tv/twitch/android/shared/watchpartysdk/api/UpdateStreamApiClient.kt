/*
 * configure builds a Retrofit service on the device proxy's URL, and updateStream sends
 * UpdateStream POSTs through it with the title, event and timecode as query parameters. Until
 * configure has run, updateStream returns a Single that fails with IllegalStateException rather
 * than throwing.
 */
package tv.twitch.android.shared.watchpartysdk.api

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.http.POST
import retrofit2.http.Query
import tv.twitch.android.shared.watchpartysdk.di.WatchPartySdkModule
import tv.twitch.android.shared.watchpartysdk.api.model.UpdateStreamEvent
import tv.twitch.android.shared.watchpartysdk.api.model.UpdateStreamResponse

/**
 * Reports the viewer's playback of a title (UpdateStream) to the device proxy set by [configure].
 */
class UpdateStreamApiClient @Inject constructor(
    @Named(WatchPartySdkModule.OK_HTTP_CLIENT) private val okHttpClient: OkHttpClient
) {
    private interface Api {
        @POST("UpdateStream")
        fun updateStream(
            @Query("titleId") titleId: String,
            @Query("event") event: String,
            @Query("timecode") timecodeSeconds: Long
        ): Single<UpdateStreamResponse>
    }

    /**
     * Volatile, so a service set by configure on one thread is seen by updateStream on another. A
     * later configure replaces the service for calls made after it.
     */
    @Volatile
    private var api: Api? = null

    fun configure(baseUrl: String) {
        api = createWatchPartyApi(okHttpClient, baseUrl, Api::class.java)
    }

    /**
     * The event goes by its enum name, e.g. UpdateStreamEvent.PLAY is sent as event=PLAY, and the
     * position goes as whole seconds under timecode.
     */
    fun updateStream(titleId: String, event: UpdateStreamEvent, positionSeconds: Long): Single<UpdateStreamResponse> =
        api?.updateStream(titleId, event.name, positionSeconds)
            ?: Single.error(IllegalStateException("UpdateStream called before configure"))
}
