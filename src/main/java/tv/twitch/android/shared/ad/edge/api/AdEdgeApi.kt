/*
 * Declares the Retrofit description of one GET ad request whose query parameters carry device,
 * channel, session and consent targeting. Parameters with defaults hold values fixed for this
 * client, so callers pass only the per-request ones. The reply comes back wrapped in a Result, so
 * transport failures arrive as data rather than as stream errors.
 */
package tv.twitch.android.shared.ad.edge.api

import io.reactivex.Single
import java.util.UUID
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface AdEdgeApi {
    /**
     * Retrofit drops query parameters whose value is null, so only the values that are supplied
     * appear in the query string.
     */
    @GET("ads")
    fun requestAd(
        @Query("aid") aid: String?,
        @Query("bndl") bndl: String = "tv.twitch.android.app",
        @Query("bp") bp: String?,
        @Query("cat") cat: String?,
        @Query("catid") catid: String?,
        @Query("cb") cb: String?,
        @Query("chan") chan: String?,
        @Query("chanid") chanid: Int,
        @Query("chantype") chantype: String?,
        @Query("commid") commid: String?,
        @Query("dcat") dcat: String = "PHONE",
        @Query("dmk") dmk: String?,
        @Query("dmdl") dmdl: String?,
        @Query("dplat") dplat: String = "ANDROID",
        @Query("did") did: String?,
        @Query("dnt") dnt: Boolean = false,
        @Query("dt") dt: String?,
        @Query("dur") dur: Long?,
        @Query("geoc") geoc: String?,
        @Query("mafs") mafs: String?,
        @Query("mat") mat: Boolean?,
        @Query("os") os: String?,
        @Query("osv") osv: String?,
        @Query("pbid") pbid: String = "twitch",
        @Query("pid") pid: String = PAGE_ID,
        @Query("plat") plat: String = "android",
        @Query("rtok") rtok: String?,
        @Query("sdkv") sdkv: String?,
        @Query("sid") sid: String?,
        @Query("tags") tags: String?,
        @Query("tcor") tcor: String?,
        @Query("uid") uid: Int,
        @Query("vtype") vtype: String?,
        @Query("gdprl") gdprl: String?
    ): Single<Result<ResponseBody>>

    companion object {
        // Created once when the companion is first initialized, so every request in the same
        // process sends the same page id.
        private val PAGE_ID: String = UUID.randomUUID().toString()
    }
}
