/*
 * configure builds a Retrofit service on the device proxy, and checkStatus POSTs
 * SyncWatchPartyProgress through it with the sync id, title, position, drift and a first-join flag
 * as query parameters. A call made before configure gets a Single that fails with
 * IllegalStateException.
 */
package tv.twitch.android.shared.watchpartysdk.api

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.http.POST
import retrofit2.http.Query
import tv.twitch.android.shared.watchpartysdk.di.WatchPartySdkModule
import tv.twitch.android.shared.watchpartysdk.api.model.WatchPartyStatusResponse

/**
 * Asks the device proxy set by [configure] for the party's sync status (SyncWatchPartyProgress),
 * reporting the viewer's own position and drift.
 */
class WatchPartyStatusApiClient @Inject constructor(
    @Named(WatchPartySdkModule.OK_HTTP_CLIENT) private val okHttpClient: OkHttpClient
) {
    /**
     * Position and drift are taken as ready-made strings, so the caller decides their format.
     */
    private interface Api {
        @POST("SyncWatchPartyProgress")
        fun checkStatus(
            @Query("syncId") syncId: String,
            @Query("titleId") titleId: String,
            @Query("position") position: String,
            @Query("drift") drift: String,
            @Query("firstJoin") firstJoin: Boolean
        ): Single<WatchPartyStatusResponse>
    }

    /**
     * Volatile, so the service written by configure is visible to checkStatus on any thread.
     */
    @Volatile
    private var api: Api? = null

    fun configure(baseUrl: String) {
        api = createWatchPartyApi(okHttpClient, baseUrl, Api::class.java)
    }

    /**
     * api is read once by the safe call, so a configure running at the same moment yields either
     * the old service or the new one, never a null dereference.
     */
    fun checkStatus(
        syncId: String,
        titleId: String,
        position: String,
        drift: String,
        firstJoin: Boolean
    ): Single<WatchPartyStatusResponse> =
        api?.checkStatus(syncId, titleId, position, drift, firstJoin)
            ?: Single.error(IllegalStateException("SyncWatchPartyProgress called before configure"))
}
