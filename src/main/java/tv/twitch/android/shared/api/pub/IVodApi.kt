/*
 * Declares calls to look up, list, edit and delete VODs, and to increment view counts. Most calls
 * return an RxJava Single or Completable, but incrementViewCount returns nothing and reports
 * through an ApiCallback.
 */
package tv.twitch.android.shared.api.pub

import io.reactivex.Completable
import io.reactivex.Single
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.models.videos.VodResponse
import tv.twitch.android.network.retrofit.ApiCallback

interface IVodApi {
    /**
     * Requests VodModel object
     *
     * @param vodId: String
     *        id of the VOD
     */
    fun getVod(vodId: String): Single<VodModel>

    /**
     * Takes a required numVideos and no cursor, and returns a VodResponse rather than the paged
     * VodsListResponse.
     */
    fun getChannelVods(userId: Int, type: VodRequestType, numVideos: Int): Single<VodResponse>

    fun getChannelVodsList(userId: Int, type: VodRequestType, limit: Int?, cursor: String?, filter: String?): Single<VodsListResponse>

    fun getFollowedVods(type: VodRequestType, limit: Int?, cursor: String?): Single<VodsListResponse>

    fun getVideosForGame(gameName: String, type: VodRequestType, limit: Int?, cursor: String?): Single<VodsListResponse>

    /**
     * Unlike getVideosForGame, numVideos and cursor default to null, and the result is a
     * VodResponse.
     */
    fun fetchVodsForGame(
        gameName: String,
        type: VodRequestType,
        numVideos: Int? = null,
        cursor: String? = null
    ): Single<VodResponse>

    fun deleteVod(vodId: String): Completable

    fun editVod(vodId: String, title: String): Completable

    fun incrementViewCount(
        vodId: String?,
        url: String?,
        callback: ApiCallback<Void>
    )
}
